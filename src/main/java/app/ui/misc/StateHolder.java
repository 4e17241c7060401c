package app.ui.misc;

/**
 * Holds one PlacesAroundActivity reference, fixed at construction.
 */
public final class StateHolder
{
    public final PlacesAroundActivity model;

    public StateHolder(final PlacesAroundActivity model)
    {
        this.model = model;
    }
}
