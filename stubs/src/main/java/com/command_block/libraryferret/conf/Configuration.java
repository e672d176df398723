package com.command_block.libraryferret.conf;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Properties;
import java.util.stream.Stream;

/** Small working replacement for the config library's Configuration: a mod's settings in config/MODID.properties under the working directory. */
public final class Configuration {
    private final Properties values = new Properties();

    private static Path file(String modId) {
        return Path.of("config", modId + ".properties");
    }

    /** Writes the mod's file where it is missing, and adds each key that it lacks with its default. */
    public static void registry(String modId, Props[] props) {
        Properties values = get(modId).values;
        try {
            Files.createDirectories(file(modId).getParent());
            Files.write(file(modId), Stream.of(props).filter(prop -> !values.containsKey(prop.key()))
                    .map(prop -> prop.key() + "=" + prop.defaultValue()).toList(), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static Configuration get(String modId) {
        Configuration configuration = new Configuration();
        try (Reader reader = Files.newBufferedReader(file(modId))) {
            configuration.values.load(reader);
        } catch (NoSuchFileException e) {
            // no file yet: every setting takes its default
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return configuration;
    }

    /** The file's value, or the default where the key is missing or its value is neither true nor false. */
    public boolean getBoolOrDefault(Props prop) {
        String value = values.getProperty(prop.key(), "").trim();
        return Boolean.parseBoolean(value.matches("true|false") ? value : prop.defaultValue());
    }

    /** The file's value, or the default where the key is missing or its value is no whole number. */
    public int getNumberOrDefault(Props prop) {
        try {
            return Integer.parseInt(values.getProperty(prop.key(), "").trim());
        } catch (NumberFormatException e) {
            return Integer.parseInt(prop.defaultValue());
        }
    }
}
