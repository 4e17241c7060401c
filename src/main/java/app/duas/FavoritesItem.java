package app.duas;

/**
 * A row of the dua favourites list: a chapter header (DuasFavoritesChapter) or a dua
 * (DuasFavoritesDua).
 */
public abstract class FavoritesItem {
}
