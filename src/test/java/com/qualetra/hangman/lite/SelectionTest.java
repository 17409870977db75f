/*
 * Covers the language list and area grid that lead to a match, and the machines behind them. Tests
 * tap rows through Flows, check each screen's views, then check the WordLanguageMachine and
 * WordAreaMachine selections held by the game controller. The freeze and unfreeze helpers wrap
 * AapFreezer for any IAapFreezable and RecreationTest uses them as well.
 */
package com.qualetra.hangman.lite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import com.g0.aap.general.instancestate.AapFreezer;
import com.g0.aap.general.instancestate.IAapFreezable;
import com.qualetra.hangman.lite.model.game.WordArea;
import com.qualetra.hangman.lite.model.game.WordAreaMachine;
import com.qualetra.hangman.lite.model.game.WordLanguage;
import com.qualetra.hangman.lite.model.game.WordLanguageMachine;
import com.qualetra.hangman.lite.ui.activities.PlayGameActivity;
import com.qualetra.hangman.lite.ui.activities.SelectWordAreaActivity;
import com.qualetra.hangman.lite.ui.activities.SelectWordLanguageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SelectionTest {

    private final AppHost host = new AppHost();

    private static CheckedTextView title(View item) {
        // Each row holds its flag or area image as child 0 and its checkable title as child 1.
        return (CheckedTextView) ((ViewGroup) item).getChildAt(1);
    }

    private static ImageView image(View item) {
        return (ImageView) ((ViewGroup) item).getChildAt(0);
    }

    static Bundle freeze(IAapFreezable freezable) {
        // A new freezer per call, with the root set first, since freezing without a root throws.
        AapFreezer freezer = new AapFreezer();
        freezer.setRoot(freezable);
        Bundle bundle = new Bundle();
        freezer.freeze(bundle);
        return bundle;
    }

    static void unfreeze(IAapFreezable freezable, Bundle bundle) {
        AapFreezer freezer = new AapFreezer();
        freezer.setRoot(freezable);
        // Restores into the given object in place, so it must be of the type that was frozen.
        freezer.unfreeze(bundle);
    }

    @Test
    public void chooseALanguageFromTheListOfFlags() {
        Flows.acceptEula(host);
        Activity languages = Flows.click(host, R.id.playGameButton);
        assertTrue(languages instanceof SelectWordLanguageActivity);
        AdapterView<?> list = languages.findViewById(R.id.languageList);
        // Two languages, one row each, English first.
        assertEquals(2, list.getChildCount());
        assertEquals("English", title(list.getChildAt(0)).getText().toString());
        assertEquals("Italiano", title(list.getChildAt(1)).getText().toString());
        assertNotNull(image(list.getChildAt(1)).getDrawable());
        View italian = list.getChildAt(1);

        Activity areas = Flows.tapItem(host, R.id.languageList, 1);
        // The tapped row stays checked and the other does not.
        assertTrue(title(italian).isChecked());
        assertFalse(title(list.getChildAt(0)).isChecked());
        assertTrue(areas instanceof SelectWordAreaActivity);
        assertEquals("Italiano", Flows.app().getGameController().getWordLanguageMachine().getSelectedLanguage().name);
    }

    @Test
    public void chooseAnAreaDisabledOnesAreGreyAndTakeNoTap() {
        Flows.acceptEula(host);
        Flows.click(host, R.id.playGameButton);
        Activity areas = Flows.tapItem(host, R.id.languageList, 0);
        AdapterView<?> grid = areas.findViewById(R.id.areaGrid);
        assertEquals(4, grid.getChildCount());
        assertEquals("Sports", title(grid.getChildAt(3)).getText().toString());
        // A disabled area shows a colour-filtered image; enabled ones have no filter.
        assertNotNull(image(grid.getChildAt(3)).getDrawable().getColorFilter());
        assertNull(image(grid.getChildAt(0)).getDrawable().getColorFilter());

        // Tapping a disabled area keeps the same screen and selects nothing.
        assertSame(areas, Flows.tapItem(host, R.id.areaGrid, 3));
        WordAreaMachine areaMachine = Flows.app().getGameController().getWordAreaMachine();
        assertFalse(areaMachine.hasSelectedArea());

        Activity game = Flows.tapItem(host, R.id.areaGrid, 1);
        assertTrue(game instanceof PlayGameActivity);
        assertEquals("Colours", areaMachine.getSelectedArea().title);
        String[] words = game.getResources().getStringArray(areaMachine.getSelectedArea().wordsResId);
        // The solution is drawn from the string array of the chosen area.
        assertTrue(Arrays.asList(words).contains(Flows.solution()));
    }

    @Test
    public void bannersShowOnlyAnAdMobAdThatArrived() {
        Flows.acceptEula(host);
        Flows.click(host, R.id.playGameButton);
        for (Activity screen : new Activity[] {host.front(), Flows.tapItem(host, R.id.languageList, 0)}) {
            View madvertise = screen.findViewById(R.id.madvertiseView);
            // The other banner view is hidden and disabled on both screens.
            assertEquals(View.GONE, madvertise.getVisibility());
            assertFalse(madvertise.isEnabled());
            // the stand-in answers "no ad": the banner stays hidden
            assertEquals(View.GONE, screen.findViewById(R.id.adMobView).getVisibility());
        }
        ((SelectWordAreaActivity) host.front()).c();
        assertEquals(View.VISIBLE, host.front().findViewById(R.id.adMobView).getVisibility());
    }

    @Test
    public void machinesKeepParallelArraysSelectionsAndUnknownTitles() {
        Flows.acceptEula(host);
        WordLanguageMachine languages = Flows.app().getGameController().getWordLanguageMachine();
        WordAreaMachine areas = Flows.app().getGameController().getWordAreaMachine();
        languages.register();
        WordLanguage italian = languages.getLanguages()[1];
        assertEquals("Italiano", italian.name);
        assertNotNull(italian.flag);

        // An unknown name selects nothing.
        languages.selectLanguage("Klingon");
        assertFalse(languages.hasSelectedLanguage());
        languages.selectLanguage("Italiano");
        // Areas follow the language: setting Italian switches titles and word arrays to the
        // Italian ones.
        areas.setLanguage(languages.getSelectedLanguage());
        WordArea[] italianAreas = areas.getAreas();
        assertEquals(Arrays.asList("Animali", "Colori", "Cibo", "Sport"),
                Arrays.asList(italianAreas[0].title, italianAreas[1].title, italianAreas[2].title, italianAreas[3].title));
        assertTrue(italianAreas[2].enabled);
        // "Sport" is listed but disabled.
        assertFalse(italianAreas[3].enabled);
        assertArrayEquals(new String[] {"babà", "caffè", "purè", "tiramisù"},
                host.front().getResources().getStringArray(italianAreas[2].wordsResId));

        areas.selectArea("Cibo");
        // An unknown title keeps the earlier selection.
        areas.selectArea("Nowhere");
        assertEquals("Cibo", areas.getSelectedArea().title);

        Bundle languageState = freeze(languages);
        Bundle areaState = freeze(areas);
        // Fresh machines over the same resource manager, so the restored selections can come only
        // from the bundles.
        WordLanguageMachine restoredLanguages = new WordLanguageMachine(Flows.app().getResourceManager());
        WordAreaMachine restoredAreas = new WordAreaMachine(Flows.app().getResourceManager());
        unfreeze(restoredLanguages, languageState);
        unfreeze(restoredAreas, areaState);
        assertEquals(italian, restoredLanguages.getSelectedLanguage());
        assertEquals(areas.getSelectedArea(), restoredAreas.getSelectedArea());
        // The restored area machine lists all four areas again, not only its selection.
        assertEquals(4, restoredAreas.getAreas().length);
    }
}
