/*
 * Runs cbMIDlet headless in MicroEmulator and checks its screens by pressing commands through the
 * emulator's display, as a user would. Setup starts the emulator, records the first screen it
 * sees, and then waits for the input form. The helpers fill the two text fields, press a command
 * by its label, wait for a form with the expected title, and read that form's text back. The field
 * `input` is reassigned after each Back, so field() always reads the form that is on screen.
 * Teardown exits and deletes the record stores, so each test starts from the default locators.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Enumeration;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

//XXX runs cbMIDlet in MicroEmulator, headless, and presses its commands as the emulator does
public class CbMIDletTest {

    /**
     * Earliest displayable seen during startup; the splash test casts it to Alert.
     */
    private Displayable first;
    private Form input;

    @Before
    public void start() throws Exception {
        Headless.main(new String[] {"--usesystemclassloader", "--rms", "memory", "cbMIDlet"});
        long end = System.currentTimeMillis() + 15000;
        // Polls every 10 ms for up to 15 s and stops once a screen is recorded and the current
        // MIDlet is a cbMIDlet. On timeout, `first` can stay null, and the splash test then fails
        // rather than setup.
        while ((first == null || !(MIDletBridge.getCurrentMIDlet() instanceof cbMIDlet)) && System.currentTimeMillis() < end) {
            first = display() == null ? null : display().getCurrent();
            Thread.sleep(10);
        }
        // The splash is an Alert with the same title, but waitFor accepts only a Form, so this
        // skips past it.
        input = waitFor("CB_Lokator");
    }

    //XXX the emulator keeps its memory record stores from one start to the next
    @After
    public void exitAndForgetSavedLocators() throws Exception {
        exit();
        // Without this, locators saved by exitSavesLocatorsForNextStart would replace the defaults
        // in the next test's start.
        MIDletBridge.getRecordStoreManager().deleteStores();
    }

    @Test
    public void startShowsSplashThenInputScreenWithDefaultLocators() {
        assertEquals("CB_Lokator", first.getTitle());
        assertEquals("www.cblocator.example", ((Alert) first).getString());
        assertEquals("Enter Locator 1:", field(0).getLabel());
        assertEquals("JO70FD", field(0).getString());
        assertEquals("Enter Locator 2:", field(1).getLabel());
        assertEquals("JN79DM", field(1).getString());
    }

    @Test
    public void distanceGivesMilesAndAzimuth() throws Exception {
        assertEquals("  distance: 44 miles \n  azimuth: 190\u00B0 \n", outcome("Distance", "JO70FD", "JN79DM"));
        assertEquals("  distance: 643 miles \n  azimuth: 93\u00B0 \n", outcome("Distance", "IO91WM", "JO70FD"));
        // Identical locators give zero for both values, each followed by the ":-)" suffix instead
        // of a space.
        assertEquals("  distance: 0 miles :-)\n  azimuth: 0\u00B0 :-)\n", outcome("Distance", "JO70FD", "JO70FD"));
    }

    @Test
    public void coordinatesGiveSouthWestCorners() throws Exception {
        assertEquals("  50\u00B0 7' 30'' N latitude \n  14\u00B0 25' 0'' E longitude\n ----------\n"
                + "  49\u00B0 30' 0'' N latitude \n  14\u00B0 15' 0'' E longitude\n",
                outcome("Coordinates", "JO70FD", "JN79DM"));
        assertEquals("  41\u00B0 42' 30'' N latitude \n  72\u00B0 45' 0'' W longitude\n ----------\n"
                + "  33\u00B0 52' 30'' S latitude \n  151\u00B0 10' 0'' E longitude\n",
                outcome("Coordinates", "FN31PR", "QF56OD"));
    }

    @Test
    public void spellInEngGivesPhoneticWords() throws Exception {
        assertEquals(" Juliett Oscar 70 Foxtrott Delta\n ----------\n Juliett November 79 Delta Mike\n",
                outcome("Spell in ENG", "JO70FD", "JN79DM"));
    }

    @Test
    public void aboutShowsProgramText() throws Exception {
        Form about = press("About", "About");
        assertTrue(text(about).indexOf("Version od application: 5.00") >= 0);
        press("Back", "CB_Lokator");
    }

    @Test
    public void badLocatorShowsErrorAndBackKeepsFields() throws Exception {
        // An empty locator gives only a general message, while a wrong character or a wrong length
        // names the locator and the rule.
        assertError("", "JN79DM", "Chyba v kontrole Lokatoru");
        assertError("SO70FD", "JN79DM", "Locator 1: at position 1 must be character from range A-R");
        assertError("JO70FD", "JN79DMM", "Locator 2 must have 6 characters");
    }

    @Test
    public void exitSavesLocatorsForNextStart() throws Exception {
        field(0).setString("IO91WM");
        field(1).setString("FN31PR");
        exit();
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        input = waitFor("CB_Lokator");
        assertEquals("IO91WM", field(0).getString());
        assertEquals("FN31PR", field(1).getString());
    }

    private void assertError(String from, String to, String message) throws Exception {
        field(0).setString(from);
        field(1).setString(to);
        Form error = press("Distance", "Error");
        // The whole screen text is the failure message, so a mismatch shows what the error form
        // really said.
        assertTrue(text(error), text(error).indexOf(message) >= 0);
        // Checking the fields after Back proves the error path kept the user's input.
        input = press("Back", "CB_Lokator");
        assertEquals(from, field(0).getString());
        assertEquals(to, field(1).getString());
    }

    private String outcome(String command, String from, String to) throws Exception {
        field(0).setString(from);
        field(1).setString(to);
        String text = text(press(command, "Outcome"));
        input = press("Back", "CB_Lokator");
        return text;
    }

    /**
     * A null title makes press return without waiting for a form. The loop then waits up to 15 s,
     * polling every 50 ms, until the current MIDlet is no longer a cbMIDlet.
     */
    private static void exit() throws Exception {
        press("Exit", null);
        long end = System.currentTimeMillis() + 15000;
        while (MIDletBridge.getCurrentMIDlet() instanceof cbMIDlet && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
    }

    private TextField field(int i) {
        return (TextField) input.get(i);
    }

    /**
     * Every item is cast to StringItem, so a form holding any other item type throws
     * ClassCastException.
     */
    private static String text(Form form) {
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < form.size(); i++) {
            out.append(((StringItem) form.get(i)).getText());
        }
        return out.toString();
    }

    /**
     * Returns null while no MIDlet access exists; the polling loops treat that as no screen yet.
     */
    private static DisplayAccess display() {
        MIDletAccess access = MIDletBridge.getMIDletAccess();
        return access == null ? null : access.getDisplayAccess();
    }

    /**
     * The first command whose label matches is sent to commandAction together with the screen that
     * was current before, which mimics a key press. With no match, the test fails and names that
     * screen's title.
     */
    private static Form press(String label, String nextTitle) throws Exception {
        Displayable before = display().getCurrent();
        for (Enumeration e = display().getCurrentUI().getCommandsUI().elements(); e.hasMoreElements();) {
            Command command = ((CommandUI) e.nextElement()).getCommand();
            if (command.getLabel().equals(label)) {
                display().commandAction(command, before);
                return nextTitle == null ? null : waitFor(nextTitle);
            }
        }
        fail("no command " + label + " on " + before.getTitle());
        return null;
    }

    /**
     * Polls every 50 ms for up to 15 s. On timeout, the failure names the title of the last screen
     * seen, or null if there was none.
     */
    private static Form waitFor(String title) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        Displayable current = null;
        while (System.currentTimeMillis() < end) {
            current = display() == null ? null : display().getCurrent();
            if (current instanceof Form && title.equals(current.getTitle())) {
                return (Form) current;
            }
            Thread.sleep(50);
        }
        fail("waited for " + title + ", screen is " + (current == null ? null : current.getTitle()));
        return null;
    }
}
