/*
 * Backend stand-in for the app's HTTP backend (used by the tests and the start): one part of it.
 */
package backend;

/**
 * One part of the backend stand-in (login and base data, receiving, loading, warehouse, ...).
 * A part registers its (endpoint, action) pairs with {@link Server#on} or {@link Server#onAuth}
 * and keeps its data in the {@link Store}; its seed rows go in its own file data/NAME.json.
 * It is added with one line in {@link Backend#start()}.
 * <pre>
 * public class ReceivePart implements Part {
 *     public void register(Server s) {
 *         s.onAuth("inawbno", "GetBaseDate", r -&gt; Reply.ok().put("fdest", r.store().table("fdest")));
 *     }
 * }
 * </pre>
 */
public interface Part {
    void register(Server s);
}
