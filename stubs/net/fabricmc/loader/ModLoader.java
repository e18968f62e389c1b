// Stand-in for Fabric Loader and its mixin step, written from the mod's calls. It reads each
// fabric.mod.json on the classpath, loads the mod's language file, reads the mixins file it names,
// creates its entrypoints and runs the client ones. In place of weaving bytecode, a stand-in game
// method calls inject() where an injection point lies, and every listed mixin handler for that
// class, method and point is called by reflection.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_2561;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;

public final class ModLoader {
    private static final Map<String, List<Object>> ENTRYPOINTS = new HashMap<>();
    private static final Map<Class<?>, List<Class<?>>> MIXINS = new HashMap<>();
    private static final Map<Class<?>, Object> MIXIN_INSTANCES = new HashMap<>();
    private static final ClassLoader LOADER = ModLoader.class.getClassLoader();

    private ModLoader() {
    }

    /** Loads every mod on the classpath, then runs its client entrypoints. */
    public static void launch() throws IOException, ReflectiveOperationException {
        for (URL url : Collections.list(LOADER.getResources("fabric.mod.json"))) {
            JsonObject mod = read(url.openStream());
            class_2561.loadLanguage(mod.get("id").getAsString());
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                readMixins(config.getAsString());
            }
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            for (String key : entrypoints.keySet()) {
                for (JsonElement name : entrypoints.getAsJsonArray(key)) {
                    Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                    ENTRYPOINTS.computeIfAbsent(key, k -> new ArrayList<>()).add(entrypoint);
                }
            }
        }
        for (Object entrypoint : entrypoints("client")) {
            ((ClientModInitializer) entrypoint).onInitializeClient();
        }
    }

    /** The entrypoints created for a key, such as "client" or "modmenu". */
    public static List<Object> entrypoints(String key) {
        return ENTRYPOINTS.getOrDefault(key, List.of());
    }

    /**
     * Called by a stand-in game method at an injection point ("HEAD" or "TAIL"; "<init>" for a
     * constructor): each matching handler gets the method's arguments, a CallbackInfo and, when it
     * captures locals, the locals; or the CallbackInfo alone when that is all it takes. self is null
     * for a static target, and as in Mixin a handler must be static exactly when its target is.
     */
    public static void inject(Object self, Class<?> target, String method, String at, Object[] args, Object... locals) {
        for (Class<?> mixin : MIXINS.getOrDefault(target, List.of())) {
            for (Method handler : mixin.getDeclaredMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                if (inject == null || !inject.at()[0].value().equals(at)
                        || Arrays.stream(inject.method()).noneMatch(name -> name.split("\\(")[0].equals(method))) {
                    continue;
                }
                if (Modifier.isStatic(handler.getModifiers()) != (self == null)) {
                    throw new IllegalStateException("Mixin " + mixin.getName() + "." + handler.getName()
                            + ": its static modifier does not match its target " + method);
                }
                CallbackInfo info = new CallbackInfo(method, false);
                List<Object> call = new ArrayList<>();
                if (handler.getParameterCount() > 1) {
                    call.addAll(Arrays.asList(args));
                }
                call.add(info);
                if (handler.getParameterCount() > 1 && inject.locals() != LocalCapture.NO_CAPTURE) {
                    call.addAll(Arrays.asList(locals));
                }
                invoke(mixin, handler, call.toArray());
            }
        }
    }

    private static void invoke(Class<?> mixin, Method handler, Object[] call) {
        try {
            handler.setAccessible(true);
            Object instance = null;
            if (!Modifier.isStatic(handler.getModifiers())) {
                instance = MIXIN_INSTANCES.get(mixin);
                if (instance == null) {
                    var constructor = mixin.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    instance = constructor.newInstance();
                    MIXIN_INSTANCES.put(mixin, instance);
                }
            }
            handler.invoke(instance, call);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException runtime) {
                throw runtime;
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            throw new IllegalStateException("Mixin " + mixin.getName() + "." + handler.getName() + " does not fit its target", e);
        }
    }

    private static void readMixins(String configName) throws IOException, ClassNotFoundException {
        JsonObject config = read(LOADER.getResourceAsStream(configName));
        String pkg = config.get("package").getAsString();
        for (String side : new String[] {"mixins", "client"}) {
            if (!config.has(side)) {
                continue;
            }
            for (JsonElement name : config.getAsJsonArray(side)) {
                Class<?> mixin = Class.forName(pkg + "." + name.getAsString());
                for (Class<?> target : targets(mixin)) {
                    MIXINS.computeIfAbsent(target, k -> new ArrayList<>()).add(mixin);
                }
            }
        }
    }

    /** @Mixin is kept only in the class file, so its targets are read from there. */
    private static List<Class<?>> targets(Class<?> mixin) throws IOException, ClassNotFoundException {
        ClassNode node = new ClassNode();
        try (InputStream in = LOADER.getResourceAsStream(mixin.getName().replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        List<Class<?>> targets = new ArrayList<>();
        for (AnnotationNode annotation : node.invisibleAnnotations) {
            if (annotation.desc.equals(Type.getDescriptor(Mixin.class))) {
                for (int i = 0; i < annotation.values.size(); i += 2) {
                    if (annotation.values.get(i).equals("value")) {
                        for (Object type : (List<?>) annotation.values.get(i + 1)) {
                            targets.add(Class.forName(((Type) type).getClassName()));
                        }
                    }
                }
            }
        }
        return targets;
    }

    private static JsonObject read(InputStream in) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
