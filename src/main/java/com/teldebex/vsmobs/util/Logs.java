/*
 * Writes log messages tagged with a shared "VSMOBS" marker, and sends plain text to a player's
 * chat. The instance methods join their arguments into one bulleted block. They pass that block to
 * the static methods, which log it at the matching level through the given logger.
 */
package com.teldebex.vsmobs.util;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

public class Logs {

    /**
     * Defaults to a logger named after this class; the second constructor replaces it with the
     * caller's logger.
     */
    private Logger LOGGER = LogManager.getLogger();
    private static final Marker LOG_MARKER = MarkerManager.getMarker("VSMOBS");

    public Logs() {
    }
    public Logs(Logger logger) {
        this.LOGGER = logger;
    }

    /**
     * Each argument becomes its own line "\t* text\n", so ("a","b") logs "\t* a\n\t* b\n". Calling
     * it with no arguments logs an empty string.
     */
    public void info(String... text) {
        String logStr = "";
        for (int i=0; i<text.length;i++)
            logStr+= "\t* "+text[i]+"\n";
        info(LOGGER,logStr);
    }
    public void warn(String... text) {
        String logStr = "";
        for (int i=0; i<text.length;i++)
            logStr+= "\t* "+text[i]+"\n";
        warn(LOGGER,logStr);
    }
    public void error(String... text) {
        String logStr = "";
        for (int i=0; i<text.length;i++)
            logStr+= "\t* "+text[i]+"\n";
        error(LOGGER,logStr);
    }

    public static void info(Logger logger, String text) {
        logger.info(LOG_MARKER, text);
    }
    public static void warn(Logger logger, String text) {
        logger.warn(LOG_MARKER, text);
    }
    public static void error(Logger logger, String text) {
        logger.error(LOG_MARKER, text);
    }

    public static void outputChatLog(PlayerEntity player, String text) {
        // Wraps the text in a StringTextComponent before passing it to the player.
        player.func_145747_a(new StringTextComponent(text));
    }


}
