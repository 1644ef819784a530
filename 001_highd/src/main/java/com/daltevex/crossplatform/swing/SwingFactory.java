/*
 * Wraps AWT colors and one-shot Swing timers behind CPFactory, through one shared instance. A
 * timer's action runs on the Swing event dispatch thread, delay milliseconds after the latest
 * restart.
 */
package com.daltevex.crossplatform.swing;

import com.daltevex.crossplatform.CPFactory;
import com.daltevex.crossplatform.CPTimer;
import com.daltevex.igraphics.CPColor;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * Creates Swing colors and timers.
 */
public class SwingFactory implements CPFactory<JComponent, Color> {
    private static final SwingFactory INSTANCE = new SwingFactory();

    public static SwingFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public CPColor<Color> createRGBAColor(int red, int green, int blue, int alpha) {
        return new CPColor<Color>(new Color(red, green, blue, alpha));
    }

    @Override
    public CPTimer createTimer(int delay, final Runnable action) {
        final Timer timer = new Timer(delay, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                action.run();
            }
        });
        // Without this, the Swing timer would fire every delay milliseconds. Firing once is what
        // lets a burst of restarts collapse into a single run of the action.
        timer.setRepeats(false);
        // Only restart is exposed, so holders of the CPTimer can't stop the timer or change its
        // delay.
        return new CPTimer() {
            @Override
            public void restart() {
                timer.restart();
            }
        };
    }
}
