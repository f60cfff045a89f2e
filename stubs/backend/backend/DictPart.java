/*
 * Backend stand-in for the app's HTTP backend (used by the tests and the start): the lists that
 * screens of several parts read.
 */
package backend;

/**
 * basedata.ashx {@code getAreaForMerger}: the areas (clients) of table {@code merge_areas}
 * ({Mergearea}); {@code AppScanBarcodeSet}: the barcode-scan rules of table {@code scan_rules}
 * ({area, scancount, minlength, start, uselength}). Parts add rows to these tables in their own
 * seed files.
 */
public class DictPart implements Part {
    @Override
    public void register(Server s) {
        s.onAuth("basedata", "getAreaForMerger", r -> Reply.ok(r.store().table("merge_areas")));
        s.onAuth("basedata", "AppScanBarcodeSet", r -> Reply.ok(r.store().table("scan_rules")));
    }
}
