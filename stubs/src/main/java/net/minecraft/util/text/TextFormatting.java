// Stand-in for Minecraft 1.14.4 (not the game): the chat colours and formats.
package net.minecraft.util.text;

public enum TextFormatting {
    BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'),
    GRAY('7'), DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'),
    WHITE('f'), OBFUSCATED('k'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n'), ITALIC('o'), RESET('r');

    private final String controlString;

    TextFormatting(char code) {
        this.controlString = "\u00a7" + code;
    }

    /** getColor: 0xRRGGBB of the sixteen chat colours (the game's palette), null for the formats. */
    public Integer func_211163_e() {
        int i = "0123456789abcdef".indexOf(controlString.charAt(1));
        if (i < 0) {
            return null;
        }
        int j = (i >> 3 & 1) * 85;
        return ((i >> 2 & 1) * 170 + j + (i == 6 ? 85 : 0)) << 16 | ((i >> 1 & 1) * 170 + j) << 8 | (i & 1) * 170 + j;
    }

    @Override
    public String toString() {
        return controlString;
    }
}
