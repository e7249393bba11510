package ccsi.push.app.timber;

import timber.log.Timber;

/**
 * A tree which discards all log messages.
 */
public class ReleaseTree extends Timber.Tree {

    /**
     * Empty body drops every message at every priority, including attached throwables.
     */
    @Override
    protected void log(int priority, String tag, String message, Throwable throwable) {
    }
}
