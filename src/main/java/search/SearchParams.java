package search;

/**
 * Options of the places query (PlacesRepository): how many hits, of which type, whether to rank
 * them around the caller's address, in which language, for which text.
 */
public final class SearchParams {
    public int hitsPerPage;
    public Object type = "city";
    public boolean aroundLatLngViaIP;
    public String language;
    public String query;

    public SearchParams(int hitsPerPage, int aroundLatLngViaIP) {
        this.hitsPerPage = hitsPerPage;
        this.aroundLatLngViaIP = aroundLatLngViaIP != 0;
    }
}
