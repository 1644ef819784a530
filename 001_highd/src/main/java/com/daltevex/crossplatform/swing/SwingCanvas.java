package com.daltevex.crossplatform.swing;

import com.daltevex.crossplatform.CPCanvas;
import com.daltevex.igraphics.swing.SwingIGraphics;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A Swing panel that its painter draws on. The theme is updated whenever the look and feel is.
 */
public class SwingCanvas implements CPCanvas<JComponent, Color> {
    private final JPanel panel;
    private Painter<Color> painter;

    public SwingCanvas() {
        panel = new JPanel() {
            @Override
            public void updateUI() {
                super.updateUI();
                updateColorTheme();
            }

            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                if (painter != null) {
                    painter.paint(new SwingIGraphics((Graphics2D) g));
                }
            }
        };
        // The JPanel constructor already updated the UI, before the panel was assigned: this
        // update runs the theme with the panel in place.
        panel.updateUI();
    }

    @Override
    public void setPainter(Painter<Color> painter) {
        this.painter = painter;
    }

    @Override
    public void refresh() {
        panel.repaint();
    }

    /**
     * Repaints the panel, once it exists.
     */
    @Override
    public void updateColorTheme() {
        if (panel != null) {
            panel.repaint();
        }
    }

    @Override
    public JComponent getNativeComponent() {
        return panel;
    }
}
