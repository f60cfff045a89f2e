/*
 * Backend stand-in for the app's HTTP backend (used by the tests and the start): its start.
 */
package backend;

import java.io.File;
import java.io.IOException;

/**
 * Starts the backend stand-in: loads the {@link Store} from the seed files in
 * stubs/backend/data (relative to the working directory, the project's root under Maven),
 * opens the {@link Server} and lets every part listed in {@link #start()} register its actions.
 */
public final class Backend {
    private Backend() {
    }

    public static Server start() throws IOException {
        Server s = new Server(new Store(new File("stubs/backend/data")));
        // Every part of the stand-in; a new part adds one line here.
        Part[] parts = {
                new LoginPart(),
                new DictPart(),
                new DepotPart(),
                new WarehouseBPart(),
                new MainPart(),
                new RecallPart(),
                new LoadingPart(),
                new TalkPart(),
                new ReceivePart(),
                new PrintPart(),
                new DeliveryPart(),
                new WarehousePart(),
                new TaishiPart(),
        };
        for (Part p : parts) {
            p.register(s);
        }
        return s;
    }
}
