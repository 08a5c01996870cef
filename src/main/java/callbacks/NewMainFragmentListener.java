package callbacks;

/**
 * What the main screen's fragment asks of its activity.
 */
public interface NewMainFragmentListener {
    /**
     * The fragment leaves navigation to its activity through these three calls.
     */
    void showSavedDesignFragment();

    void onReadyMadeClicked();

    void onSettingsClicked();
}
