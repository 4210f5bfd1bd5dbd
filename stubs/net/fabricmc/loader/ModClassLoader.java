// Fabric Loader stand-in: the system class loader; applies mixins with the real Mixin, runs entrypoints.
package net.fabricmc.loader;

import java.io.*;
import java.net.URL;
import java.util.*;
import net.fabricmc.api.ModInitializer;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;
import org.spongepowered.include.com.google.gson.Gson;

/**
 * Unlike Fabric Loader, start reads every fabric.mod.json on the classpath and calls onInitialize
 * on each main entrypoint, and loadClass defines classes under the listed prefixes itself, running
 * them through Mixin; Service is the Mixin service that hands the phase consumer and transformer
 * factory to static fields.
 */
public class ModClassLoader extends ClassLoader {
    private static IConsumer<Phase> phases;
    private static IMixinTransformerFactory transformerFactory;
    private static List<Map<?, ?>> mods;
    private IMixinTransformer transformer;

    public ModClassLoader(ClassLoader parent) { super(parent); }

    public static void start() throws Exception {
        for (Map<?, ?> mod : mods())
            for (Object entry : (List<?>) ((Map<?, ?>) mod.get("entrypoints")).get("main"))
                ((ModInitializer) getSystemClassLoader().loadClass((String) entry).getConstructor().newInstance()).onInitialize();
    }

    private static List<Map<?, ?>> mods() throws IOException {
        // Parsed once, then reused.
        if (mods != null) return mods;
        List<Map<?, ?>> found = new ArrayList<>();
        for (URL url : Collections.list(getSystemResources("fabric.mod.json")))
            try (Reader reader = new InputStreamReader(url.openStream(), "UTF-8")) { found.add(new Gson().fromJson(reader, Map.class)); }
        return mods = found;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        // Classes outside these prefixes go to the parent loader untransformed.
        if (!name.matches("(net\\.minecraft|com\\.mojang|net\\.fabricmc\\.fabric|miku|example)\\..*")) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
                if (in == null) throw new ClassNotFoundException(name);
                // Mixin starts with the first matching class; wire and offer must by then have set
                // phases and transformerFactory.
                if (transformer == null) { // not during VM init
                    MixinBootstrap.init();
                    for (Map<?, ?> mod : mods()) for (Object config : (List<?>) mod.get("mixins")) Mixins.addConfiguration((String) config);
                    phases.accept(Phase.INIT);
                    phases.accept(Phase.DEFAULT);
                    transformer = transformerFactory.createTransformer();
                }
                byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }

    public static class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
        private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
        private record Key(String name) implements IPropertyKey {}
        public String getName() { return "ModClassLoader"; }
        public boolean isValid() { return true; }
        public IClassProvider getClassProvider() { return this; }
        public IClassBytecodeProvider getBytecodeProvider() { return this; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return List.of(); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        public InputStream getResourceAsStream(String name) { return getSystemResourceAsStream(name); }
        public void offer(IMixinInternal internal) {
            if (internal instanceof IMixinTransformerFactory factory) transformerFactory = factory;
            super.offer(internal);
        }
        public void wire(Phase phase, IConsumer<Phase> phaseConsumer) {
            super.wire(phase, phaseConsumer);
            phases = phaseConsumer;
        }
        public URL[] getClassPath() { return new URL[0]; }
        public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
        public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, getSystemClassLoader()); }
        public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
        public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
        public ClassNode getClassNode(String name, boolean transform) throws IOException { return getClassNode(name, transform, 0); }
        public ClassNode getClassNode(String name, boolean transform, int readerFlags) throws IOException {
            ClassNode node = new ClassNode();
            try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) { new ClassReader(in).accept(node, readerFlags); }
            return node;
        }
        public IPropertyKey resolveKey(String name) { return new Key(name); }
        public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
        public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
        public <T> T getProperty(IPropertyKey key, T fallback) { return (T) PROPERTIES.getOrDefault(key, fallback); }
        public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(PROPERTIES.get(key), fallback); }
    }
}
