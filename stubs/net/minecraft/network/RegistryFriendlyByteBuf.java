// Minecraft stand-in: a plain buffer of values, read back in order.
package net.minecraft.network;

import java.util.*;

public class RegistryFriendlyByteBuf {
    private final Deque<Object> values = new ArrayDeque<>();
    public void writeVarInt(int value) { values.add(value); }
    public int readVarInt() { return (Integer) values.remove(); }
    public void writeUtf(String value) { values.add(value); }
    public String readUtf() { return (String) values.remove(); }
}
