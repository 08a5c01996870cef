/*
 * Invoking this object only suspends until adManager.awaitConsentInfo() returns.
 */
package ads

class AskForConsentContinuation(private val adManager: AdManager) {
    suspend operator fun invoke() {
        adManager.awaitConsentInfo()
    }
}
