/*
 * One shared single-thread ExecutorService, created at class load, so submitted tasks run one at a
 * time in order.
 */
package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SingleExecutor {

    public static final ExecutorService executor;

    static {
        executor = Executors.newSingleThreadExecutor();
    }
}
