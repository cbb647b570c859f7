// Stand-in for Minecraft 1.14.4 (not the game): translates keys with the en_us.json language files of every
// namespace under assets/ on the class path; a missing key stands for itself.
package net.minecraft.client.resources;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarEntry;

import com.google.common.io.ByteStreams;

public class I18n {
    private static Map<String, String> translations;

    public static String func_135052_a(String key, Object... parameters) {
        String text = translations().getOrDefault(key, key);
        try {
            return String.format(text, parameters);
        } catch (IllegalFormatException e) {
            return "Format error: " + text;
        }
    }

    /**
     * Unlike Minecraft, which loads the chosen language over en_us through the resource manager
     * and reloads with resource packs, this stub reads only the en_us.json files from the class
     * path, once.
     */
    private static synchronized Map<String, String> translations() {
        if (translations == null) {
            Map<String, String> map = new HashMap<>();
            ClassLoader loader = I18n.class.getClassLoader();
            try {
                for (String namespace : namespaces(loader)) {
                    Enumeration<URL> files = loader.getResources("assets/" + namespace + "/lang/en_us.json");
                    while (files.hasMoreElements()) {
                        try (InputStream in = files.nextElement().openStream()) {
                            readFlatJson(new String(ByteStreams.toByteArray(in), StandardCharsets.UTF_8), map);
                        }
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read the language files", e);
            }
            translations = map;
        }
        return translations;
    }

    /** The folder names under assets/ in every class path root, directory or jar. */
    private static TreeSet<String> namespaces(ClassLoader loader) throws IOException {
        TreeSet<String> names = new TreeSet<>();
        Enumeration<URL> roots = loader.getResources("assets/");
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if ("file".equals(root.getProtocol())) {
                File[] dirs = new File(URLDecoder.decode(root.getPath(), "UTF-8")).listFiles(File::isDirectory);
                for (File dir : dirs == null ? new File[0] : dirs) {
                    names.add(dir.getName());
                }
            } else if ("jar".equals(root.getProtocol())) {
                Enumeration<JarEntry> entries = ((JarURLConnection) root.openConnection()).getJarFile().entries();
                while (entries.hasMoreElements()) {
                    String[] parts = entries.nextElement().getName().split("/");
                    if (parts.length > 2 && parts[0].equals("assets")) {
                        names.add(parts[1]);
                    }
                }
            }
        }
        return names;
    }

    /** Reads a JSON object of string keys to string values, as the language files are. */
    private static void readFlatJson(String json, Map<String, String> into) {
        String key = null;
        for (int i = 0; i < json.length(); i++) {
            if (json.charAt(i) != '"') {
                continue;
            }
            StringBuilder sb = new StringBuilder();
            for (i++; json.charAt(i) != '"'; i++) {
                char c = json.charAt(i);
                if (c == '\\') {
                    c = json.charAt(++i);
                    if (c == 'u') {
                        c = (char) Integer.parseInt(json.substring(i + 1, i + 5), 16);
                        i += 4;
                    } else if (c == 'n') {
                        c = '\n';
                    } else if (c == 't') {
                        c = '\t';
                    }
                }
                sb.append(c);
            }
            if (key == null) {
                key = sb.toString();
            } else {
                // Values are kept as written, while Minecraft's loader turns %d and %f
                // placeholders into %s, so here a %d given a string gives a format error.
                into.put(key, sb.toString());
                key = null;
            }
        }
    }
}
