// Minecraft stand-in.
package net.minecraft.network.codec;

import java.util.function.Function;

/**
 * Composite handles one field only, unlike Minecraft.
 */
public interface StreamCodec<B, V> {
    V decode(B buf);
    void encode(B buf, V value);
    static <B, C, T1> StreamCodec<B, C> composite(StreamCodec<? super B, T1> codec1, Function<C, T1> getter1, Function<T1, C> factory) {
        return new StreamCodec<>() {
            public C decode(B buf) { return factory.apply(codec1.decode(buf)); }
            public void encode(B buf, C value) { codec1.encode(buf, getter1.apply(value)); }
        };
    }
}
