/*
 * Abstract AbstractBase subclass with a zero flags constant; loading the class creates an
 * ObjectHolder.
 */
package app.galvezo;

import player.AbstractBase;
import player.ObjectHolder;

public abstract class PlaybackBase extends AbstractBase
{
    public static final int defaultFlags = 0;

    static {
        new ObjectHolder(new Object());
    }
}
