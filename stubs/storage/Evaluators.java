/*
 * Stand-in for an SDK's frame predicate type (ExoPlayer copy's, not rebuilt) and the logger its
 * holder keeps.
 */
package storage;

public interface Evaluators {
    logging.Log log = new logging.Log();

    interface Evaluator {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
