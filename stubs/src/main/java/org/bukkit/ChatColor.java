// Stand-in for the Bukkit API: colour codes.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {
    private ChatColor() {
    }

    /** Turns the alternate character into the section sign where a colour or format code follows it. */
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return text.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00A7");
    }
}
