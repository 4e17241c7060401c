package app.ui.misc;

/**
 * Holds one StateModel reference, fixed at construction.
 */
public final class StateHolder
{
    public final StateModel model;

    public StateHolder(final StateModel model)
    {
        this.model = model;
    }
}
