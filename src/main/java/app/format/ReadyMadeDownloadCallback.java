/*
 * Continues a ready-made selection after the template thumbnail has downloaded. It builds a
 * GreetingsModel from the template JSON and makes sure the background image and every sticker
 * exist as local files; only then does it save the model and open the editor. Missing files are
 * fetched with further FileDownloadTask calls whose callbacks are nested here:
 * ThumbnailDownloadCallback for the background, and StickerDownloadCallback or an anonymous
 * callback for stickers. Each path keeps a one-element counter of unresolved components that it
 * shares with its download callbacks. Whichever step drives that counter to zero serializes the
 * template, inserts the model, dismisses the loading dialog and opens the editor.
 */
package app.format;

import android.app.Dialog;

import java.util.Calendar;

import tasks.FileDownloadTask;
import wedding.card.maker.App;
import wedding.card.maker.Models.GreetingsModel;
import wedding.card.maker.Models.ReadyMadeModel;
import wedding.card.maker.OldModels.SimpleStickerModel;
import wedding.card.maker.OldModels.TemplateModel;
import wedding.card.maker.dialog.LoadingAnimDialog;
import wedding.card.maker.mysticker.ComponentInfo;
import wedding.card.maker.mysticker.StickerTemplate;

public final class ReadyMadeDownloadCallback implements FileDownloadTask.DownloadCallback {
    /**
     * Fragment that started the selection; its activity is the context for every lookup, insert
     * and download.
     */
    public final ReadyMadeFragment owner;
    public final ReadyMadeModel model;
    public final LoadingAnimDialog dialog;

    public ReadyMadeDownloadCallback(ReadyMadeFragment owner,
                                     ReadyMadeModel model,
                                     LoadingAnimDialog dialog) {
        this.owner  = owner;
        this.model  = model;
        this.dialog = dialog;
    }

    @Override
    public void onDownloaded(String result) {
        // ts supplies both leading string arguments, so they carry the same millisecond value,
        // while the Calendar supplies the separate date and time fields.
        long ts = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());

        final StickerTemplate template = StickerTemplate.fromJson(model.json);

        // The model starts out pointing at the remote background URL; the branches below replace
        // location and thumbnail with a local path once one is known. Calendar.MONTH is
        // zero-based, so January is stored as 0.
        final GreetingsModel greetingsModel = new GreetingsModel(
                "" + ts, "" + ts,
                template.getBackgroundImage(),
                cal.get(Calendar.HOUR_OF_DAY),
                cal.get(Calendar.MINUTE),
                false,
                cal.get(Calendar.DATE),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.YEAR),
                model.json,
                App.baseUrl + template.getBackgroundImage()
        );

        // A TemplateModel keyed by the full background URL, used here only to ask whether that
        // image is already stored locally.
        TemplateModel templateModel = new TemplateModel(App.baseUrl + template.getBackgroundImage(),
                null, model.category);

        // checkIfLocallyExist returns null when no local copy is recorded; this choice decides
        // between downloading the background first and going straight to the components.
        boolean bgExist = (templateModel.checkIfLocallyExist(owner.getActivity()) != null);

        final Dialog d = dialog;

        // With no local background, download it as .jpg and let ThumbnailDownloadCallback run the
        // component pass once the file path is known.
        if (!bgExist) {
            FileDownloadTask background = new FileDownloadTask(
                    owner.getActivity(),
                    new ThumbnailDownloadCallback(
                            this,
                            template,
                            greetingsModel
                    )
            );
            background.execute(App.baseUrl + template.getBackgroundImage(), ".jpg");
        } else {
            // Background image is already stored locally
            template.setBackgroundImage(templateModel.getLocaluri());
            // The template and model now carry the local path, so the JSON written at completion
            // and the thumbnail both refer to the stored file.
            greetingsModel.location = template.getBackgroundImage();
            greetingsModel.thumbnail = template.getBackgroundImage();

            // Counts the components still pending; the editor opens only when this reaches zero.
            // The array lets the anonymous callback change the count. A template with no
            // components opens at once.
            final int[] count = {template.getComponents().size()};
            if (count[0] == 0) {
                greetingsModel.json = template.toJson();
                greetingsModel.insert(owner.getActivity());
                d.dismiss();
                ReadyMadeFragment.openEditor(owner, greetingsModel);
            }

            // Worked example: three components, one of type 1, one sticker found locally and one
            // missing. count goes from 3 to 2 after the type 1 entry and to 1 after the local
            // sticker. The download callback then takes it to 0, which opens the editor.
            for (int i = 0; i < template.getComponents().size(); i++) {
                final ComponentInfo info = (ComponentInfo) template.getComponents().get(i);
                // Type 1 components need no file, so they only decrement the counter; returning at
                // zero ends the loop after the editor opens.
                if (info.getType() == 1) {
                    if (--count[0] == 0) {
                        greetingsModel.json = template.toJson();
                        greetingsModel.insert(owner.getActivity());
                        d.dismiss();
                        ReadyMadeFragment.openEditor(owner, greetingsModel);
                        return;
                    }
                } else {
                    // The sticker's remote URI is captured before setStickerUri replaces it,
                    // because the callback records the download under this original value.
                    final String sticker = info.getStickerUri();

                    SimpleStickerModel simpleStickerModel = new SimpleStickerModel(
                            null, sticker, "");

                    String localStickerUri = simpleStickerModel.checkIfExistsLocally(
                            owner.getActivity());
                    if (localStickerUri == null) {
                        //files not exist locally, so download it
                        FileDownloadTask downloadTask = new FileDownloadTask(
                                owner.getActivity(), new FileDownloadTask.DownloadCallback() {
                            // May run after the loop has ended; it points the component at the
                            // downloaded file, stores the remote-to-local mapping, and finishes
                            // the flow if this was the last pending component.
                            @Override
                            public void onDownloaded(String result) {
                                SimpleStickerModel m = new SimpleStickerModel(
                                        result, sticker, "");
                                info.setStickerUri(result);
                                m.insert(owner.getActivity());
                                if (--count[0] == 0) {
                                    greetingsModel.json = template.toJson();
                                    greetingsModel.insert(owner.getActivity());
                                    dialog.dismiss();
                                    ReadyMadeFragment.openEditor(owner, greetingsModel);
                                }
                            }
                        });
                        downloadTask.execute(info.getStickerUri(), ".png");
                    } else {
                        //sticker exists locally, so use its local uri
                        --count[0];
                        // The local path replaces the remote URI in the component before the
                        // template is serialized.
                        info.setStickerUri(localStickerUri);
                        if (count[0] == 0) {
                            greetingsModel.json = template.toJson();
                            greetingsModel.insert(owner.getActivity());
                            d.dismiss();
                            ReadyMadeFragment.openEditor(owner, greetingsModel);
                        }
                    }
                }
            }
        }
    }

    /**
     * Second stage, used when the background had to be downloaded. It records the file, switches
     * the template and model to it, then resolves components the same way as the outer method's
     * local branch.
     */
    public final class ThumbnailDownloadCallback implements FileDownloadTask.DownloadCallback {
        public final ReadyMadeDownloadCallback outer;
        public final StickerTemplate template;
        public final GreetingsModel greetingsModel;

        public ThumbnailDownloadCallback(ReadyMadeDownloadCallback outer,
                                         StickerTemplate template,
                                         GreetingsModel greetingsModel) {
            this.outer          = outer;
            this.template       = template;
            this.greetingsModel = greetingsModel;
        }

        @Override
        public void onDownloaded(String result) {
            String backgroundUrl = App.baseUrl + template.getBackgroundImage();
            TemplateModel newTemplate = new TemplateModel(backgroundUrl,
                    result, model.category);
            // Records the downloaded background under the URL it is looked up by, so later
            // selections of this template find it locally and skip the download.
            newTemplate.insert(owner.getActivity(), result, backgroundUrl,
                    model.category);
            newTemplate.setLocaluri(result);

            final int[] count = {1};
            template.setBackgroundImage(result);
            greetingsModel.location  = template.getBackgroundImage();
            greetingsModel.thumbnail = template.getBackgroundImage();
            // This overwrites the starting value of 1; the count is the number of components still
            // to resolve. A template with no components opens at once.
            count[0] = template.getComponents().size();
            if (count[0] == 0) {
                greetingsModel.json = template.toJson();
                greetingsModel.insert(owner.getActivity());
                dialog.dismiss();
                ReadyMadeFragment.openEditor(owner, greetingsModel);
            }

            // Same counting rules as the outer loop: type 1 entries and local stickers decrement
            // at once, and missing stickers decrement later in StickerDownloadCallback.
            for (int i = 0; i < template.getComponents().size(); i++) {
                final ComponentInfo info = (ComponentInfo) template.getComponents().get(i);
                if (info.getType() == 1) {
                    if (--count[0] == 0) {
                        greetingsModel.json = template.toJson();
                        greetingsModel.insert(owner.getActivity());
                        dialog.dismiss();
                        ReadyMadeFragment.openEditor(owner, greetingsModel);
                        return;
                    }
                } else {
                    final String sticker = info.getStickerUri();

                    SimpleStickerModel simpleStickerModel = new SimpleStickerModel(null,
                            sticker, "");

                    String localStickerUri = simpleStickerModel.checkIfExistsLocally(
                            owner.getActivity());
                    if (localStickerUri == null) {
                        //files not exist locally, so download it
                        FileDownloadTask downloadTask = new FileDownloadTask(
                                owner.getActivity(),
                                new StickerDownloadCallback(this, sticker, info, count)
                        );
                        downloadTask.execute(info.getStickerUri(), ".png");
                    } else {
                        //sticker exists locally, so use its local uri
                        --count[0];
                        info.setStickerUri(localStickerUri);
                        if (count[0] == 0) {
                            greetingsModel.json = template.toJson();
                            greetingsModel.insert(owner.getActivity());
                            dialog.dismiss();
                            ReadyMadeFragment.openEditor(owner, greetingsModel);
                        }
                    }
                }
            }
        }

        /**
         * Completion callback for one missing sticker on the downloaded-background path; each
         * finished download lowers the counter it shares with ThumbnailDownloadCallback.
         */
        public final class StickerDownloadCallback implements FileDownloadTask.DownloadCallback {
            public final ThumbnailDownloadCallback thumb;
            public final String sticker;
            public final ComponentInfo info;
            /**
             * Same array instance as the caller's count, not a copy, so decrements here are seen
             * by the loop and by the other sticker callbacks.
             */
            public final int[] count;

            public StickerDownloadCallback(ThumbnailDownloadCallback thumb,
                                           String sticker,
                                           ComponentInfo info,
                                           int[] count) {
                this.thumb   = thumb;
                this.sticker = sticker;
                this.info    = info;
                this.count   = count;
            }

            @Override
            public void onDownloaded(String result) {
                // Pairs the downloaded file path with the sticker's original remote URI before
                // storing it.
                SimpleStickerModel m = new SimpleStickerModel(result, sticker, "");
                info.setStickerUri(result);
                m.insert(outer.owner.getActivity());
                // Only the download that brings the counter to zero saves the model and opens the
                // editor.
                if (--count[0] == 0) {
                    thumb.greetingsModel.json = thumb.template.toJson();
                    thumb.greetingsModel.insert(owner.getActivity());
                    dialog.dismiss();
                    ReadyMadeFragment.openEditor(owner, thumb.greetingsModel);
                }
            }
        }
    }
}
