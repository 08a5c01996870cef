/*
 * Single-method callback interface; implementers get onComplete with no arguments and return
 * nothing.
 */
package callbacks;

public interface Callback {

    void onComplete();
}
