package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Forge's Configuration: reads "category {" blocks of "T:name=value" lines and
 * "S:name <" lists, keeps numbers within their bounds, and on save writes every value back with
 * the missing ones at their defaults.
 */
public class Configuration {
    private final File file;
    private final Map<String, Map<String, String[]>> categories = new LinkedHashMap<>();
    private final Map<String, String> comments = new HashMap<>();
    private final Set<String> lists = new HashSet<>();

    public Configuration(File file) {
        this.file = file;
        if (!file.exists()) return;
        try {
            String category = null, listKey = null;
            List<String> list = null;
            for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String line = raw.trim();
                if (list != null && line.equals(">")) {
                    entries(category).put(listKey, list.toArray(new String[0]));
                    list = null;
                } else if (list != null) {
                    list.add(line);
                } else if (line.endsWith("{")) {
                    category = line.substring(0, line.length() - 1).trim();
                } else if (line.endsWith("<")) {
                    listKey = line.substring(0, line.length() - 1).trim();
                    lists.add(category + "." + listKey);
                    list = new ArrayList<>();
                } else if (line.contains("=") && !line.startsWith("#")) {
                    // A quoted name, which Forge's format allows, keeps its quotes in the key
                    // here, so a lookup by the bare name will not find it.
                    entries(category).put(line.substring(0, line.indexOf('=')), new String[] { line.substring(line.indexOf('=') + 1) });
                }
            }
        } catch (IOException e) {
            // A failed read is thrown here; Forge renames the broken file aside and starts a fresh
            // one.
            throw new RuntimeException(e);
        }
    }

    private Map<String, String[]> entries(String category) {
        // Category names keep their case here; Forge lowercases them unless the config is set to
        // case-sensitive categories.
        return categories.computeIfAbsent(category, k -> new LinkedHashMap<>());
    }

    private String[] get(String category, String key, String[] defaults, String comment) {
        comments.put(category + "." + key, comment);
        return entries(category).computeIfAbsent(key, k -> defaults);
    }

    /** The stored text of a bounded number, its bounds and default noted in its comment. */
    private String number(String category, String key, Object defaultValue, Object minValue, Object maxValue, String comment) {
        return get(category, key, new String[] { String.valueOf(defaultValue) },
                comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]")[0];
    }

    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        String value = number(category, "I:" + name, defaultValue, minValue, maxValue, comment);
        try {
            return Math.max(minValue, Math.min(maxValue, Integer.parseInt(value)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public float getFloat(String name, String category, float defaultValue, float minValue, float maxValue, String comment) {
        String value = number(category, "S:" + name, defaultValue, minValue, maxValue, comment);
        try {
            return Math.max(minValue, Math.min(maxValue, Float.parseFloat(value)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        String value = get(category, "B:" + name, new String[] { String.valueOf(defaultValue) }, comment + " [default: " + defaultValue + "]")[0];
        return value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false") ? Boolean.parseBoolean(value) : defaultValue;
    }

    public String[] getStringList(String name, String category, String[] defaultValues, String comment) {
        lists.add(category + ".S:" + name);
        return get(category, "S:" + name, defaultValues, comment);
    }

    public void save() {
        file.getParentFile().mkdirs();
        try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
            out.println("# Configuration file");
            for (Map.Entry<String, Map<String, String[]>> category : categories.entrySet()) {
                out.println();
                out.println(category.getKey() + " {");
                for (Map.Entry<String, String[]> entry : category.getValue().entrySet()) {
                    String comment = comments.get(category.getKey() + "." + entry.getKey());
                    if (comment != null) out.println("    # " + comment);
                    if (lists.contains(category.getKey() + "." + entry.getKey())) {
                        out.println("    " + entry.getKey() + " <");
                        for (String value : entry.getValue()) out.println("        " + value);
                        out.println("     >");
                    } else {
                        out.println("    " + entry.getKey() + "=" + entry.getValue()[0]);
                    }
                    out.println();
                }
                out.println("}");
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
