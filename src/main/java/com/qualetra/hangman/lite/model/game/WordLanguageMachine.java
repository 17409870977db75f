/*
 * Builds the list of word languages from parallel resource arrays, tracks which one is selected,
 * and keeps that choice across instance-state saves. register loads the list and notifies entity
 * listeners. selectLanguage then matches a title against the loaded names and records both the
 * language and its index. saveState stores only a loaded flag and the index. restoreState reloads
 * the list from resources, maps the index back to a language and notifies listeners again.
 */
package com.qualetra.hangman.lite.model.game;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.qualetra.hangman.lite.R;
import com.g0.aap.general.AapResourceManager;
import com.g0.aap.general.instancestate.AapFreezer;
import com.g0.aap.general.instancestate.IAapFreezable;
import com.g0.aap.notify.AapNotificationRegistry;
import com.g0.aap.notify.notifiers.IAapEntityPropertyNotifier;

public class WordLanguageMachine implements IAapFreezable, IAapEntityPropertyNotifier {

    /**
     * Prefix for every bundle key this class writes and reads; it is the fully qualified name of
     * WordAreaMachine, not of this class.
     */
    private static final String keyPrefix = WordAreaMachine.class.getName();
    /**
     * Shared by all instances and copied into selectedLanguage by the constructor.
     */
    private static WordLanguage defaultLanguage = null;

    private final AapResourceManager resourceManager;
    private final AapNotificationRegistry notificationRegistry = AapNotificationRegistry.getInstance();

    private WordLanguage selectedLanguage;
    private WordLanguage[] languages;
    /**
     * Index of selectedLanguage in languages, or -1 while nothing has been chosen; this index, not
     * the language object, is what goes into the bundle.
     */
    private int selectedPosition;

    public WordLanguageMachine(AapResourceManager resourceManager) {
        this.resourceManager = resourceManager;
        selectedLanguage = defaultLanguage;
        selectedPosition = -1;
    }

    /**
     * Loads the languages, then tells the listeners; selectLanguage and restoreState both index
     * into the array built here.
     */
    public final void register() {
        loadLanguages();

        // Runs after loading, so listeners that read getLanguages see the filled array.
        notificationRegistry.notifyEntityListeners(this);
    }

    private void loadLanguages() {
        String[] languageTitles = resourceManager.getStringArray(R.array.language_titles);
        Drawable[] languageImages = resourceManager.getDrawables(R.array.language_flags);

        // Carico le risorse resid per titoli e immagini delle aree lette
        // anche da XML
        int[] areaTitlesResIds = resourceManager.getResourceIds(R.array.language_area_titles);
        int[] areaImagesResIds = resourceManager.getResourceIds(R.array.language_area_images);
        int[] areaWordsResIds = resourceManager.getResourceIds(R.array.language_area_words);
        int[] areaEnabledStatesResIds = resourceManager.getResourceIds(R.array.language_area_enabled);

        // The arrays are read as parallel: the entries at one index describe one language. The
        // asserts only fire with assertions enabled; otherwise a shorter array shows up as
        // ArrayIndexOutOfBoundsException in the loop, e.g. three titles and two images fail at
        // index 2.
        int languagesCount = languageTitles.length;
        assert languagesCount == languageImages.length : String.format(
                "languageTitles.length  (%d) è diverso da languageImages.length (%d)",
                languagesCount, languageImages.length);
        assert languagesCount == areaTitlesResIds.length : String.format(
                "languageTitles.length (%d) è diverso da areaTitlesResIds.length (%d)",
                languagesCount, areaTitlesResIds.length);
        assert languagesCount == areaImagesResIds.length : String.format(
                "languageTitles.length (%d) è diverso da areaImagesResIds.length (%d)",
                languagesCount, areaImagesResIds.length);
        assert languagesCount == areaWordsResIds.length : String.format(
                "languageTitles.length (%d) è diverso areaWordsResIds.length (%d)",
                languagesCount, areaWordsResIds.length);

        languages = new WordLanguage[languagesCount];

        for (int index = 0; index < languagesCount; index++) {
            languages[index] =
                    new WordLanguage(languageTitles[index], languageImages[index],
                            areaTitlesResIds[index], areaImagesResIds[index],
                            areaWordsResIds[index], areaEnabledStatesResIds[index]);
        }
    }

    public final void selectLanguage(String languageTitle) {
        assert languageTitle != null : "Il language non può essere null";
        assert languageTitle.length() != 0 : "Il language non può essere vuoto";

        // Linear search by exact, case-sensitive name; the first match wins, so with duplicate
        // titles the lowest index is chosen. It requires languages to be loaded by register or
        // restoreState first. With no match, the previous selection and position stay as they
        // were.
        boolean found = false;

        for (int index = 0; index < languages.length; index++) {
            WordLanguage language = languages[index];
            if (languageTitle.equals(language.name)) {
                selectedLanguage = language;
                selectedPosition = index;
                found = true;
                break;
            }
        }

        assert found : "La lingua selezionata (" + languageTitle
                + ") non è tra quelle riconosciute";
    }

    public final WordLanguage[] getLanguages() {
        // Returns the internal array itself, so writes into it change this machine's list; it is
        // null before any load.
        return languages;
    }

    public final WordLanguage getSelectedLanguage() {
        return selectedLanguage;
    }

    public final boolean hasSelectedLanguage() {
        return selectedLanguage != null;
    }

    @Override
    public final void saveState(AapFreezer stateFreezer) {
        // Saves whether the languages were loaded
        boolean saveLanguages = (languages != null);
        Bundle bundle = stateFreezer.getBundle();
        // The languages are not serialized, only whether they existed, because restoreState
        // rebuilds them from the same resources.
        bundle.putBoolean(keyPrefix + "hasLanguages", saveLanguages);

        // Saves the currently selected language
        bundle.putInt(keyPrefix + "_selectedLanguagePosition",
                selectedPosition);
    }

    @Override
    public final void restoreState(AapFreezer stateFreezer) {
        Bundle bundle = stateFreezer.getBundle();

        // If this machine had "hasLanguages=true", reloads the languages again
        // from resource
        boolean hasLanguages = bundle.getBoolean(keyPrefix + "hasLanguages");
        // getBoolean yields false when the key is absent, so a bundle without this entry skips the
        // reload.
        if (hasLanguages) {
            loadLanguages();
        }

        // Restores the selected language
        selectedPosition = bundle.getInt(keyPrefix + "_selectedLanguagePosition");
        // A saved -1 leaves selectedLanguage at its current value. Any other index needs languages
        // to be non-null here, either reloaded above or left from an earlier register. For
        // example, a saved 2 picks languages[2] of the freshly built array, which matches the old
        // one as long as the resource arrays are unchanged.
        if (selectedPosition != -1) {
            selectedLanguage = languages[selectedPosition];
        }

        // Tells the listeners that the languages are back
        notificationRegistry.notifyEntityListeners(this);
    }
}
