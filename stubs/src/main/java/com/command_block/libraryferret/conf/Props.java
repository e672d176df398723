package com.command_block.libraryferret.conf;

/** Small working replacement for the config library's Props: a setting's key and its default value. */
public record Props(String key, String defaultValue) {
}
