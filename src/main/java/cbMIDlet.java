/*
 * Runs a Java ME MIDlet that takes two six-character grid locators, checks them, and turns them
 * into one of three results: a distance in miles with an azimuth, degree-minute-second
 * coordinates, or phonetic-alphabet words. startApp builds the input, output, about and error
 * forms, and fills both text fields from record 1 of the "CB_Lokator" record store when that
 * record exists. commandAction routes each menu command; the three computing commands call
 * checkinput first and compute only when it returns true. The results go into the shared output
 * item. All computation reads the two text fields directly and does its arithmetic with ral.Real.
 * On exit, destroyApp writes both field texts back to the same record, so the next start shows
 * them again.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import ral.Real;

/**
 * MIDlet and listener in one object: every form registers this instance, so all command handling
 * comes through commandAction below, and the compute methods share the forms and fields kept here.
 */
public class cbMIDlet extends MIDlet implements CommandListener {
    /**
     * Set in startApp from Display.getDisplay(this); every screen switch in this class goes
     * through it, so nothing may switch screens before startApp has run.
     */
    public Display display;
    private Command cmdExit;
    private Command cmdVzdalenost;
    private Command cmdSouradnice;
    private Command cmdVyhlaskujeng;
    private Command cmdProgram;
    private Command cmdExit2;
    public Command cmdBack;
    public Command cmdBack2;
    private Form frmInput;
    private Form frmOutput;
    private Form frmProgram;
    /**
     * Text item on the output form; commandAction overwrites it with the result of whichever
     * computation was chosen, so the output form only ever shows the latest result.
     */
    private StringItem nums;
    /**
     * Text item on the About form, filled from oprogramu each time About is chosen.
     */
    private StringItem omne;
    private Form frmmsg;
    /**
     * Text item on the error form; checkinput and the compute methods write their messages here
     * before switching to frmmsg.
     */
    private StringItem strmsg;
    private Command cmdMSGBK;
    /**
     * Holds the first locator as typed; checkinput, vzdalenost, souradnice, vyhlaskujeng and
     * destroyApp all read it through getString.
     */
    public TextField txtFrom;
    public TextField txtTo;
    /**
     * Starting texts for the two fields: defaults in startApp, replaced by the stored pair when
     * record 1 can be read.
     */
    private String temp1;
    private String temp2;
    //XXX last computed azimuth
    private Real smer1 = new Real();

    //XXX constructor
    public cbMIDlet() {    
    }

    /**
     * Creates every command and form, loads the saved locators and shows a splash alert before the
     * input form. The other methods use these objects without checking them, so startApp must run
     * before any command can arrive.
     */
    public void startApp() {
        //XXX command buttons
    	display = Display.getDisplay(this);
    	// Three separate Back commands share the label; commandAction tells them apart by object
    	// identity, and all three lead back to the input form.
    	cmdBack = new Command("Back", Command.BACK, 1);
    	cmdVzdalenost = new Command("Distance", Command.SCREEN, 1);
    	cmdSouradnice = new Command("Coordinates", Command.SCREEN, 1);
    	cmdVyhlaskujeng = new Command("Spell in ENG", Command.SCREEN, 1);
    	cmdBack2 = new Command("Back", Command.BACK, 1);
    	cmdProgram = new Command("About", Command.SCREEN, 1);
    	cmdExit2 = new Command("Exit", Command.EXIT, 1);
    	cmdExit = new Command("Exit", Command.EXIT, 1);
    	cmdMSGBK = new Command("Back", Command.BACK, 1);
        //XXX Exeption message
        frmmsg = new Form("Error");
        //XXX Program
        omne = new StringItem(null, null);
        // The About form reuses cmdBack and cmdExit2 from the output form; omne stays empty until
        // About is first chosen.
        frmProgram = new Form("About");
        frmProgram.append(omne);
        frmProgram.addCommand(cmdBack);
        frmProgram.addCommand(cmdExit2);
        frmProgram.setCommandListener(this);
    
        //XXX Inputs
        frmInput = new Form("CB_Lokator");
        //XXX first data
        try {
        	// Defaults used when the store is new, empty or unreadable; the empty catch below
        	// keeps them if opening or reading fails.
        	temp1 = "JO70FD";
        	temp2 = "JN79DM";
	    	RecordStore cbdata;
	    	// Passing true creates the store on first run, so getNumRecords returns 0 then and the
	    	// defaults stay.
	    	cbdata = RecordStore.openRecordStore("CB_Lokator", true);
	    	int velikost = cbdata.getNumRecords();
	    	if (velikost > 0) {
	    	   // Record 1 holds two UTF strings, locator 1 then locator 2, in the order destroyApp
	    	   // writes them; the two readUTF calls must keep that order.
	    	   byte[] rawbuffer = cbdata.getRecord(1);
	    	   ByteArrayInputStream buffer = new ByteArrayInputStream(rawbuffer); 
	    	   DataInputStream specs = new DataInputStream(buffer); 
	    	   		temp1 = specs.readUTF();
	    	   		temp2 = specs.readUTF();
    	   
	    	}
    	} 
    	catch(Exception re) {

    	}
        // A maximum size of 20 lets longer text be typed; the exact six-character rule is enforced
        // only by checkinput.
        txtFrom = new TextField("Enter Locator 1:", temp1, 20, TextField.ANY);
        txtTo = new TextField("Enter Locator 2:", temp2, 20, TextField.ANY);
        nums = new StringItem(null, null);
	    //XXX strmsg
        strmsg = new StringItem(null, null);
        
        // The input form carries the three computing commands, About and Exit; each is dispatched
        // by identity in commandAction.
        frmInput.addCommand(cmdVzdalenost);
        frmInput.addCommand(cmdSouradnice);
        frmInput.addCommand(cmdVyhlaskujeng);
        frmInput.addCommand(cmdProgram);
        frmInput.addCommand(cmdExit);
        frmInput.setCommandListener(this);
        frmInput.append(txtFrom);
        frmInput.append(txtTo);
        
        //XXX Outputs
        frmOutput = new Form("Outcome");
        // The output form shows only nums, and its Back and Exit are the same objects used by the
        // About form.
        frmOutput.append(nums);
        frmOutput.addCommand(cmdBack);
        frmOutput.addCommand(cmdExit2);
        frmOutput.setCommandListener(this);
        
        // The error form's only command returns to the input form, so the user can correct the
        // locators.
        frmmsg.addCommand(cmdMSGBK);
        frmmsg.append(strmsg);
        frmmsg.setCommandListener(this);
        
        //XXX spuští úvodní obrazovku
        Alert splash = new Alert("CB_Lokator", "www.cblocator.example", null, AlertType.INFO);
        // Paired with setCurrent(alert, next), the alert stays up for 4000 ms and then the display
        // moves to frmInput without user action.
        splash.setTimeout(4000);
        display.setCurrent(splash, frmInput);
    }

    public void pauseApp() {
        
    }

    /**
     * Builds new locator fields and adds the commands and fields to frmInput again, then shows it.
     */
    public void navrat() {
    	//XXX first data
        txtFrom = new TextField("Enter Lokator 1:", temp1, 20, TextField.ANY);
        txtTo = new TextField("Enter Lokator 2:", temp2, 20, TextField.ANY);
        nums = new StringItem(null, null);
	    //XXX strmsg
        strmsg = new StringItem(null, null);
        
        frmInput.addCommand(cmdVzdalenost);
        frmInput.addCommand(cmdSouradnice);
        frmInput.addCommand(cmdVyhlaskujeng);
        frmInput.addCommand(cmdProgram);

        //XXX exit command
        frmInput.addCommand(cmdExit);
        frmInput.setCommandListener(this);
        frmInput.append(txtFrom);
        frmInput.append(txtTo);
        
        display.setCurrent(frmInput);
    }
    /**
     * Saves the current text of both fields as record 1 in the same two-UTF layout startApp reads.
     * Any exception is swallowed, so exiting continues even when saving fails and the previous
     * record, if any, stays as it was.
     */
    public void destroyApp(boolean unconditional) {
        try {
        	byte[] inforecord;
	    	RecordStore cbdata;
	    	cbdata = RecordStore.openRecordStore("CB_Lokator", true);
	    	ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	    	DataOutputStream info = new DataOutputStream(bytes);
    		// Write order must match the read order in startApp: locator 1 first, then locator 2.
    		info.writeUTF(txtFrom.getString());
    		info.writeUTF(txtTo.getString());
	    	inforecord = bytes.toByteArray();
	    	int size = cbdata.getNumRecords();
	    	// If records already exist, record 1 is overwritten. Otherwise addRecord creates the
	    	// first record, which receives ID 1 in a store that has never held any records.
	    	if (size > 0) {
	    		cbdata.setRecord(1, inforecord, 0, inforecord.length);
	    	}
	    	else {
	    		cbdata.addRecord(inforecord, 0, inforecord.length);
	    	}
    	}
    	catch(Exception mer) {

    	}
    }
    
    /**
     * Dispatches by comparing the command object with the stored fields. The Displayable argument
     * is not used, so a command behaves the same on whichever form it appears.
     */
    public void commandAction(Command c, Displayable s) {
         if ((c == cmdExit)||(c == cmdExit2)) {
            // destroyApp is called by hand to save the locators, because notifyDestroyed tells the
            // platform the MIDlet has ended and the platform does not call destroyApp itself after
            // that.
            destroyApp(false);
            notifyDestroyed();
        }
        else if (c == cmdVzdalenost) {
            // When checkinput returns false it has already switched to the error form, so this
            // branch does nothing further in that case.
            if (checkinput() == true) {
            	nums.setText(vzdalenost());            
            	display.setCurrent(frmOutput);
        	}
        }
        else if (c == cmdSouradnice) {
        	if (checkinput() == true) {
        		nums.setText(souradnice());            
        		display.setCurrent(frmOutput);
        	}
        }
        else if (c == cmdProgram) {
        	// The About text is rebuilt on every request; it depends on no state.
        	omne.setText(oprogramu());
        	display.setCurrent(frmProgram);
        }
        else if (c == cmdVyhlaskujeng) {
        	if (checkinput() == true) {
        		nums.setText(vyhlaskujeng());            
        		display.setCurrent(frmOutput);
        	}

        }
        else if (c == cmdBack2) {
            // cmdBack2 is not added to any form in this class, so in practice the cmdBack and
            // cmdMSGBK branches are the ones that run.
            display.setCurrent(frmInput);
        }
        else if (c == cmdBack) {
        	display.setCurrent(frmInput);
        }
        else if (c == cmdMSGBK) {
        	display.setCurrent(frmInput);
        }
    }
    
    //XXX INPUT TEST    
    private boolean checkinput() {
    	// Starts true, and any failed check sets it to false. Each failure overwrites strmsg, so
    	// when several checks fail only the message from the last one is shown.
    	boolean valid = true;
    	// abeceda holds the 24 letters A-X. LR = 24 - 6 = 18 limits the first pair of characters
    	// to A-R, while L = 24 covers the subsquare letters in positions 5 and 6.
    	String abeceda = "ABCDEFGHIJKLMNOPQRSTUVWX";
    	String cisla = "0123456789";
    	// Each flag stays 1 until its character matches an allowed symbol, and becomes 0 once one
    	// is found. Names without a double digit belong to one pair of characters per locator,
    	// names with a double digit to the other.
    	int vysledek1 = 1;
    	int vysledek2 = 1;
    	int vysledek3 = 1;
    	int vysledek4 = 1;
    	int vysledek5 = 1;
    	int vysledek6 = 1;
    	int vysledek11 = 1;
    	int vysledek22 = 1;
    	int vysledek33 = 1;
    	int vysledek44 = 1;
    	int vysledek55 = 1;
    	int vysledek66 = 1;
    	// Upper-casing lets lower-case letters pass the checks; the length checks below use the
    	// raw text, whose length is the same.
    	String mat1 = txtFrom.getString().toUpperCase();
    	String mat2 = txtTo.getString().toUpperCase();
    	int L = abeceda.length();
    	int LR = L - 6;
    	int l = cisla.length();

    	try {
    		//XXX length of both locators
    		if (txtFrom.getString().length() <= 5) {
        		strmsg.setText("  Locator 1 must have 6 characters !");
        		valid = false;
    		}
    		else if ((txtFrom.getString().length() > 6)&&(valid == true)) {
        		strmsg.setText("  Locator 1 must have 6 characters !");
        		valid = false;
    		}
    		else if ((txtTo.getString().length() <= 5)&&(valid == true)) {
        		strmsg.setText("  Locator 2 must have 6 characters !");
        		valid = false;
    		}
    		else if ((txtTo.getString().length() > 6)&&(valid == true)) {
        		strmsg.setText("  Locator 2 must have 6 characters !");
        		valid = false;
    		}
    		// The first character must equal one of the first 18 letters, A to R; for example "S"
    		// leaves vysledek1 at 1 and fails.
    		for (int n = 0; n < LR; n++) {
    			if (mat1.charAt(0) == abeceda.charAt(n)) {
    				vysledek1 = 0;
	            }	            
        	}
    		if (vysledek1 != 0) {
        		strmsg.setText("  Locator 1: at position 1 must be character from range A-R !\n");
        		valid = false;
    		}
			for (int n = 0; n < LR; n++) {
    			if (mat1.charAt(1) == abeceda.charAt(n)) {
    				vysledek11 = 0;
	            }	            
        	}
    		if (vysledek11 != 0) {
        		strmsg.setText("  Locator 1: at position 2 must be character from range A-R !\n");
        		valid = false;
    		}
			// Positions 3 and 4 must be one of the ten digit characters.
			for (int m = 0; m < l; m++) {
    			if (mat1.charAt(2) == cisla.charAt(m)) {
    				vysledek2 = 0;
	            }	            
        	}
    		if (vysledek2 != 0) {
        		strmsg.setText("  Locator 1: at position 3 must be number from range 0-9 !\n");
        		valid = false;
    		}
			for (int m = 0; m < l; m++) {
    			if (mat1.charAt(3) == cisla.charAt(m)) {
    				vysledek22 = 0;
	            }	            
        	}
    		if (vysledek22 != 0) {
        		strmsg.setText("  Locator 1: at position 4 must be number from range 0-9 !\n");
        		valid = false;
    		}
			// Positions 5 and 6 may be any of the 24 letters A to X.
			for (int n = 0; n < L; n++) {
    			if (mat1.charAt(4) == abeceda.charAt(n)) {
    				vysledek3 = 0;
	            }	            
        	}
    		if (vysledek3 != 0) {
        		strmsg.setText("  Locator 1: at position 5 must be character from range A-X !\n");
        		valid = false;
    		}
			for (int n = 0; n < L; n++) {
    			if (mat1.charAt(5) == abeceda.charAt(n)) {
    				vysledek33 = 0;
	            }	            
        	}
    		if (vysledek33 != 0) {
        		strmsg.setText("  Locator 1: at position 6 must be character from range A-X !\n");
        		valid = false;
    		}

			// The same six position checks are repeated for locator 2, using its own flags.
			for (int n = 0; n < LR; n++) {
    			if (mat2.charAt(0) == abeceda.charAt(n)) {
    				vysledek4 = 0;
	            }	            
        	}
    		if (vysledek4 != 0) {
        		strmsg.setText("  Locator 2: at position 1 must be character from range A-R !\n");
        		valid = false;
    		}			
			for (int n = 0; n < LR; n++) {
    			if (mat2.charAt(1) == abeceda.charAt(n)) {
    				vysledek44 = 0;
	            }	            
        	}
    		if (vysledek44 != 0) {
        		strmsg.setText("  Locator 2: at position 2 must be character from range A-R !\n");
        		valid = false;
    		}			
  			for (int m = 0; m < l; m++) {
    			if (mat2.charAt(2) == cisla.charAt(m)) {
    				vysledek5 = 0;
	            }	            
        	}
    		if (vysledek5 != 0) {
        		strmsg.setText("  Locator 2: at position 3 must be number from range 0-9 !\n");
        		valid = false;
    		}
  			for (int m = 0; m < l; m++) {
    			if (mat2.charAt(3) == cisla.charAt(m)) {
    				vysledek55 = 0;
	            }	            
        	}
    		if (vysledek55 != 0) {
        		strmsg.setText("  Locator 2: at position 4 must be number from range 0-9 !\n");
        		valid = false;
    		}
  			for (int n = 0; n < L; n++) {
    			if (mat2.charAt(4) == abeceda.charAt(n)) {
    				vysledek6 = 0;
	            }	            
        	}
    		if (vysledek6 != 0) {
        		strmsg.setText("  Locator 2: at position 5 must be character from range A-X !\n");
        		valid = false;
    		}	
  			for (int n = 0; n < L; n++) {
    			if (mat2.charAt(5) == abeceda.charAt(n)) {
    				vysledek66 = 0;
	            }	            
        	}
    		if (vysledek66 != 0) {
        		strmsg.setText("  Locator 2: at position 6 must be character from range A-X !\n");
        		valid = false;
    		}	
    		// The error form is shown only once all checks have run, with the last message that
    		// was written.
    		if (valid == false) {
    			display.setCurrent(frmmsg);
    		}
    	}
    	catch(Exception ex) {
    		// charAt throws for text shorter than six characters, and the exception lands here.
    		// valid becomes false and the error form shows this message with the exception text
    		// instead of the length message.
    		valid = false;
        	strmsg.setText("  Chyba v kontrole Lokatoru: " + ex.getMessage());
        	display.setCurrent(frmmsg);
    	}
   		return valid;
    }
    
    /**
     * Returns fixed About text built fresh on each call; it reads no fields.
     */
    public String oprogramu() {
    	StringBuffer out = new StringBuffer();
    	out.append(" Made by Petr Svoboda as. Petr Kometa (JO70FD, channel 35) 2007.");
    	out.append(" Version od application: 5.00 Platinum Edition ENG");
        out.append("\n\n Program CB_Lokator special thanks to Zuzka, Karel Dvorak and libraries ral.Real.");
        out.append(" Big thank to You !!!!!");
    	out.append("\n\n Copyright (c) Petr Svoboda, All rights reserved\n\n");
        return out.toString();
    }
           
    /**
     * Converts both locators to the lower corner of their subsquare, meaning the smallest
     * longitude and latitude, in degrees. It applies the spherical law of cosines for the distance
     * and an arctangent formula for the azimuth, rounds both to whole numbers, and returns two
     * lines of text. It expects checkinput to have passed; a character not found in the tables
     * leaves its offset at 0.
     */
    public String vzdalenost() { 
     	StringBuffer dist = new StringBuffer();
     	String mat11 = txtFrom.getString();
     	String mat22 = txtTo.getString();
     	int x1 = 0;
     	int b1 = 0;
     	int x2 = 0;
     	int b2 = 0;
     	int xx1 = 0;
     	int bb1 = 0;
     	int bb2 = 0;
     	int xx2 = 0;
		//XXX string from field1
		try{
			String abeceda = "ABCDEFGHIJKLMNOPQRSTUVWX";
			String cisla = "0123456789";
	    	String mat1 = mat11.toUpperCase();
	     	String mat2 = mat22.toUpperCase();
	    	int L = abeceda.length();
	    	int LR = L - 6;
	    	int l = cisla.length();
			// Field letter: index n of the first 18 letters gives longitude n*20 - 180, so J
			// (index 9) gives 0.
			for (int n = 0; n < LR; n++) {
    			if (mat1.charAt(0) == abeceda.charAt(n)) {
    				x1 = n * 20 - 180;
    				break;
	            }	            
        	}
			// Field latitude is n*10 - 90, so O (index 14) gives 50.
			for (int n = 0; n < LR; n++) {
    			if (mat1.charAt(1) == abeceda.charAt(n)) {
    				b1 = n * 10 - 90;
	            }	            
        	}
			// The first digit adds 2 degrees of longitude per step, so 7 adds 14 and JO7 reaches
			// 14.
			for (int m = 0; m < l; m++) {
    			if (mat1.charAt(2) == cisla.charAt(m)) {
    				if (m > 9) {
    					m = m - 10;
    				}
    				x1 = x1 + m * 2;
    				break;
	            }	            
        	}
  			// The second digit adds 1 degree of latitude per step, so 0 leaves JO70 at 50.
  			for (int m = 0; m < l; m++) {
    			if (mat1.charAt(3) == cisla.charAt(m)) {
    				if (m > 9) {
    					m = m - 10;
    				}
    				b1 = b1 + m;
    				break;
	            }	            
        	}
			// The subsquare letter index, 0 to 23, is kept whole here and divided by 12
			// (longitude) or 24 (latitude) in the Real arithmetic below.
			for (int n = 0; n < L; n++) {
    			if (mat1.charAt(4) == abeceda.charAt(n)) {
        			xx1 = n;
    				break;
	            }
        	}  			
			for (int n = 0; n < L; n++) {
    			if (mat1.charAt(5) == abeceda.charAt(n)) {
        			bb1 = n;
    				break;
	            }
        	}
			//XXX string from field2 
			for (int n = 0; n < LR; n++) {
    			// Locator 2 is decoded the same way into x2, b2, xx2 and bb2.
    			if (mat2.charAt(0) == abeceda.charAt(n)) {
    				x2 = n * 20 - 180;
    				break;
	            }	            
        	}
			for (int n = 0; n < LR; n++) {
    			if (mat2.charAt(1) == abeceda.charAt(n)) {
    				b2 = n * 10 - 90;
	            }	            
        	}
			for (int m = 0; m < l; m++) {
    			if (mat2.charAt(2) == cisla.charAt(m)) {
    				if (m > 9) {
    					m = m - 10;
    				}
    				x2 = x2 + m * 2;
    				break;
	            }	            
        	}
  			for (int m = 0; m < l; m++) {
    			if (mat2.charAt(3) == cisla.charAt(m)) {
    				if (m > 9) {
    					m = m - 10;
    				}
    				b2 = b2 + m;
    				break;
	            }	            
        	}
			for (int n = 0; n < L; n++) {
    			if (mat2.charAt(4) == abeceda.charAt(n)) {
        			xx2 = n;
    				break;
	            }
        	}  			
			for (int n = 0; n < L; n++) {
    			if (mat2.charAt(5) == abeceda.charAt(n)) {
        			bb2 = n;
    				break;
	            }
        	}
			// Identical upper-cased locators skip the trigonometry entirely and return zero
			// distance and zero azimuth.
			if(mat1.equals(mat2)) {
				dist.append("  distance: 0 miles :-)\n");
				dist.append("  azimuth: 0\u00B0 :-)\n");
				return dist.toString();
    		}
			//XXX calculating     
            Real.NumberFormat nf = new Real.NumberFormat();
            nf.base = 10;
            Real x11 = new Real(xx1);
            Real x22 = new Real(xx2);
            Real b11 = new Real(bb1);
            Real b22 = new Real(bb2);            
            Real b1b1 = new Real(b1);
            Real b2b2 = new Real(b2);
            Real x1x1 = new Real(x1);
            Real x2x2 = new Real(x2);
            //konstanty
            Real cpi = new Real("3.141592653589793");
            Real c180 = new Real(180);
            Real cdvanact = new Real(12);
            Real cdvacetctyri = new Real(24);
            Real c360 = new Real(360);
            // 63700 times the central angle, later divided by 10 at dvar, amounts to a radius of
            // 6370 km; the following division by 1.609344 turns kilometres into miles.
            Real c63700 = new Real(63700);
            Real cjedna = new Real(1);
            Real cdeset = new Real(10);
            Real csto = new Real(100);
            Real ctisic = new Real(1000);
            //proměné
            Real pomA = new Real();
            Real pomB = new Real();
            Real pomC = new Real();
            Real pomD = new Real();
            pomA.assign(x11);
            pomB.assign(b11);
            pomC.assign(x22);
            pomD.assign(b22);
            // Each pom value becomes (subsquare/12 + base longitude)/180 or (subsquare/24 + base
            // latitude)/180. For JO70FD that is 14 + 5/12 ≈ 14.4167 degrees of longitude and 50 +
            // 3/24 = 50.125 degrees of latitude before dividing by 180.
            pomA.div(cdvanact);
            pomB.div(cdvacetctyri);
            pomC.div(cdvanact);
            pomD.div(cdvacetctyri);
            pomA.add(x1x1);
            pomB.add(b1b1);
            pomC.add(x2x2);
            pomD.add(b2b2);
            pomA.div(c180);
            pomB.div(c180);
            pomC.div(c180);
            pomD.div(c180);
            // Multiplying by pi gives radians: pi1 = lon1, pi2 = lat1, pi3 = lon2, pi4 = lat2.
            Real pi1 = new Real();
            pi1.assign(cpi);
            pi1.mul(pomA);
            Real pi2 = new Real();
            pi2.assign(cpi);
            pi2.mul(pomB);
            Real pi3 = new Real();
            pi3.assign(cpi);
            pi3.mul(pomC);
            Real pi4 = new Real();
            pi4.assign(cpi);
            pi4.mul(pomD);
            // pom5 = sin lat1 · sin lat2 and pom6 = cos lat1 · cos lat2, the two terms of the law
            // of cosines.
            Real pom1 = new Real();
            pom1.assign(pi2);
            pom1.sin();
            Real pom2 = new Real();
            pom2.assign(pi4);
            pom2.sin();
            Real pom3 = new Real();
            pom3.assign(pi2);
            pom3.cos();
            Real pom4 = new Real();
            pom4.assign(pi4);
            pom4.cos();
            Real pom5 = new Real();
            Real pom6 = new Real();
            Real pom7 = new Real();
            Real pom9 = new Real();
            Real pom10 = new Real();
            pom5.assign(pom1);
            pom5.mul(pom2);
            pom6.assign(pom3);
            pom6.mul(pom4);
            // pom7 is lon1 - lon2; only its cosine is used for the distance, so its sign does not
            // matter there.
            pom7.assign(pi1);
            pom7.sub(pi3);
            pom10.assign(pom7);
            pom10.cos();
            pom9.assign(pom10);
            pom9.mul(pom6);
            // pom11 = acos(sin·sin + cos·cos·cos Δlon) is the central angle in radians;
            // multiplying by 63700 scales it toward the distance.
            Real pom11 = new Real();
            pom11.assign(pom9);
            pom11.add(pom5);
            pom11.acos();
            pom11.mul(c63700);
            // dvar is the distance in miles with its fraction; dvar1 and dvar2 split it into whole
            // and fractional parts for rounding below.
            Real dvar = new Real();
            dvar.assign(pom11);
            dvar.div(cdeset);
            dvar.div(new Real("1.609344"));
            Real dvar1 = new Real();
            dvar1.assign(dvar.toInteger());
            Real dvar2 = new Real();
            dvar2.assign(dvar);
            dvar2.sub(dvar1);
            // The tgd values build atan( sin Δ / (cos lat1 · tan lat2 - sin lat1 · cos Δ) ), where
            // Δ = lon1 - lon2. tgd8B and tgd8C are the two terms of the denominator.
            Real tgd3 = new Real();
            tgd3.assign(pi2);
            tgd3.cos();
            Real tgd4 = new Real();
            tgd4.assign(pi4);
            tgd4.tan();
            Real tgd5 = new Real();
            tgd5.assign(pi2);
            tgd5.sin();
           	Real tgd6 = new Real();
           	tgd6.assign(pi1);
        	tgd6.sub(pi3);
       	    Real tgd7 = new Real();
       	    tgd7.assign(tgd6);
       	    tgd7.cos();
       	    Real tgd8= new Real();
       	    tgd8.assign(tgd6);
       	    tgd8.sin();
       	    Real tgd8B = new Real();
       	    tgd8B.assign(tgd3);
       	    tgd8B.mul(tgd4);
       	    Real tgd8C = new Real();
       	    tgd8C.assign(tgd5);
       	    tgd8C.mul(tgd7);       	    
       	    Real tgd10 = new Real();
       	    tgd10.assign(tgd8B);
       	    tgd10.sub(tgd8C);
       	    Real tgd9 = new Real();
      	    tgd9.assign(tgd8);
       	    tgd9.div(tgd10); 
       	    Real tgd11 = new Real();
       	    tgd11.assign(tgd9);
       	    tgd11.atan();
       	    // Both denominator terms are scaled by 1000 and compared. Their order gives the sign
       	    // of the denominator, which chooses the branch below, because atan alone cannot tell
       	    // opposite quadrants apart.
       	    Real tgdboj = new Real();
       	    tgdboj.assign(tgd8B);
       	    tgdboj.mul(ctisic);
       	    Real tgdboj2 = new Real();
       	    tgdboj2.assign(tgd8C);
       	    tgdboj2.mul(ctisic);
       	    // tgd6 and tgd5 are reused: tgd6 becomes atan + pi, and tgd5 becomes the factor 180/pi
       	    // for converting radians to degrees.
       	    tgd6.assign(tgd11);
       	    tgd6.add(cpi);
       	    tgd5.assign(c180);
       	    tgd5.div(cpi);
        	// tgd12 is atan in degrees plus 180; tgd12B is atan in degrees alone.
        	Real tgd12 = new Real();
        	tgd12.assign(tgd6);
        	tgd12.mul(tgd5);
        	Real tgd12B = new Real();
        	tgd12B.assign(tgd11);
        	tgd12B.mul(tgd5);
        	Real tgd13 = new Real();
    		// When the denominator is zero or positive, the result is 180 - (atanDeg + 180) =
    		// -atanDeg; for example, atan = -40 degrees gives 40.
    		if (tgdboj.greaterEqual(tgdboj2)) {
    			tgd13.assign(c180);
        		tgd13.sub(tgd12);
        		// The test uses the whole-degree part, while smer1 keeps the fraction. At 360 or
        		// above, 360 is subtracted; at 0 or below, 360 is added, so -30.5 becomes 329.5.
        		int smerStupne = tgd13.toInteger();
        		smer1.assign(tgd13);
        		if(smerStupne >= 360){
            		smer1.sub(c360);
        		}
        		if(smerStupne <= 0){
        			smer1.add(c360);
        		}
        		
            }
    		// When the denominator is zero or negative, the result is 180 - atanDeg. If both
    		// scaled terms are equal, both branches run and this one's value stands.
    		if (tgdboj.lessEqual(tgdboj2)) {
    			tgd13.assign(c180);
        		tgd13.sub(tgd12B);
        		int smerStupne = tgd13.toInteger();
        		smer1.assign(tgd13);
        		if(smerStupne >= 360){
            		smer1.sub(c360);
        		}
        		if(smerStupne <= 0){
        			smer1.add(c360);
        		}
           }     		
    		//round the azimuth to whole degrees
    		Real smern1X = new Real();
    		smern1X.assign(smer1.toInteger());
    		Real smern1 = new Real();
    		smern1.assign(smer1);
    		smern1.sub(smern1X);
    		smern1.mul(csto);
    		smern1.add(cjedna);
    		smern1.div(csto);
    		String zbytekSmeru = smern1.toString(nf);
    		int desetinaSmeru = Integer.parseInt(String.valueOf(zbytekSmeru.charAt(2)));
    		if (desetinaSmeru > 4) {
    			smern1X.add(cjedna);
    		}
    		String azimut = smern1X.toString(nf);
    		//XXX second
    		dvar2.mul(csto);
    		dvar2.add(cjedna);
    		dvar2.div(csto);
    		String zbytekVzdalenosti = dvar2.toString(nf);
    		int desetinaVzdalenosti = Integer.parseInt(String.valueOf(zbytekVzdalenosti.charAt(2)));
    		
    		Real dvar3 = new Real();
    		dvar3.assign(dvar);
    		if (desetinaVzdalenosti > 4) {
    			dvar3.add(cjedna);
            }
    		// toInteger drops the fraction that is left once the rounding step has added 1 where
    		// needed.
    		String mile = String.valueOf(dvar3.toInteger());
    		
			dist.append("  distance: " + mile + " miles \n");
			dist.append("  azimuth: " + azimut + "\u00B0 \n");
    	}
		//XXX korekce
		catch(Exception er) {
        	// On any exception dist holds nothing appended yet and is returned that way; the
        	// message goes into the error form's text and the stack trace goes to the console.
        	strmsg.setText("  Error in calculating: " + er.getMessage());
        	display.setCurrent(frmmsg);
        	er.printStackTrace();
    	}
    	return dist.toString();
    }

    /**
     * Decodes each locator into the latitude and longitude of its subsquare's lower corner and
     * formats each as whole degrees, minutes and seconds with a hemisphere letter. The output runs
     * latitude then longitude for locator 1, a dashed separator, then the same for locator 2.
     */
    public String souradnice() {
    	StringBuffer coordinates = new StringBuffer();
		String mat11 = txtFrom.getString();
     	String mat22 = txtTo.getString();
     	int x1 = 0;
     	int b1 = 0;
     	int x2 = 0;
     	int b2 = 0;
		//XXX string from field1
		try{
			String abeceda = "ABCDEFGHIJKLMNOPQRSTUVWX";
			String cisla = "0123456789";
	    	String mat1 = mat11.toUpperCase();
	     	String mat2 = mat22.toUpperCase();
	    	Real.NumberFormat nf = new Real.NumberFormat();
	        nf.base = 10;
    		Real c60 = new Real(60);
	    	int L = abeceda.length();
	    	int LR = L - 6;
	    	int l = cisla.length();
			// Field and square decoding is the same as in vzdalenost: 20 and 10 degrees per field
			// letter, then 2 and 1 degrees per digit.
			for (int n = 0; n < LR; n++) {
    			if (mat1.charAt(0) == abeceda.charAt(n)) {
    				x1 = n * 20 - 180;
    				break;
	            }	            
        	}
			for (int n = 0; n < LR; n++) {
    			if (mat1.charAt(1) == abeceda.charAt(n)) {
    				b1 = n * 10 - 90;
    				break;
	            }	            
        	}
			for (int m = 0; m < l; m++) {
    			if (mat1.charAt(2) == cisla.charAt(m)) {
    				if (m > 9) {
    					m = m - 10;
    				}
    				x1 = x1 + m * 2;
    				break;
	            }	            
        	}
  			for (int m = 0; m < l; m++) {
    			if (mat1.charAt(3) == cisla.charAt(m)) {
    				if (m > 9) {
    					m = m - 10;
    				}
    				b1 = b1 + m;
    				break;
	            }	            
        	}   			
			// Latitude is b1 + n/24, where n is the index of the sixth character among the 24
			// letters; the loop breaks after the first match, so exactly one latitude line is
			// added per locator.
			for (int n = 0; n < L; n++) {
    			if (mat1.charAt(5) == abeceda.charAt(n)) {
    				Real zero = new Real(0);
					Real subsquares = new Real(24);
					Real root = new Real();
					Real negative = new Real();
					Real abs = new Real();
					Real normal = new Real();
					Real temp = new Real();
					// normal is the signed latitude; for JO70FD it is 50 + 3/24 = 50.125.
					negative.assign(b1);
					temp.assign(n);
					temp.div(subsquares);
					normal.assign(negative);
					normal.add(temp);
					// A negative total is printed as its magnitude with S, computed as -b1 - n/24.
					// For example, b1 = -10 and n = 12 give 10 - 0.5 = 9.5, printed as 9° 30' 0''
					// S.
					if (normal.lessThan(zero)) {
						negative.neg();
						abs.assign(negative);
						abs.sub(temp);
						Real min = new Real();
						Real sec = new Real();
						// Degrees are the whole part. Minutes are the fraction times 60,
						// truncated, and seconds are the rest times 60, truncated. For 50.125 this
						// gives 50°, then 7.5 so 7', then 0.5·60 so 30''.
						root.assign(abs.toInteger());
						min.assign(abs);
						min.sub(root);
						min.mul(c60);
						sec.assign(min);
						min.assign(min.toInteger());
						sec.sub(min);
						sec.mul(c60);
						sec.assign(sec.toInteger());
						String stupne = root.toString(nf);
						String minuty = min.toString(nf);
						String sekundy = sec.toString(nf);
						coordinates.append("  " + stupne + "\u00B0 " + minuty + "' " + sekundy + "'' " + "" + "S" + " latitude \n");
					}
					else {
						Real min = new Real();
						Real sec = new Real();
						// Zero and positive totals take this N branch, using the same degree,
						// minute and second split on normal itself.
						root.assign(normal.toInteger());
						min.assign(normal);
						min.sub(root);
						min.mul(c60);
						sec.assign(min);
						min.assign(min.toInteger());
						sec.sub(min);
						sec.mul(c60);
						sec.assign(sec.toInteger());
						String stupne = root.toString(nf);
						String minuty = min.toString(nf);
						String sekundy = sec.toString(nf);
						coordinates.append("  " + stupne + "\u00B0 " + minuty + "' " + sekundy + "'' " + "" + "N" + " latitude \n");
					}
					break;
	            }
        	} 
			// Longitude is x1 + n/12 using the fifth character, with W for negative totals and E
			// otherwise; for JO70FD that is 14 + 5/12, roughly 14° 25'.
			for (int n = 0; n < L; n++) {
    			if (mat1.charAt(4) == abeceda.charAt(n)) {
    				Real zero = new Real(0);
					Real subsquares = new Real(12);
					Real root = new Real();
					Real negative = new Real();
					Real abs = new Real();
					Real normal = new Real();
					Real temp = new Real();
					negative.assign(x1);
					temp.assign(n);
					temp.div(subsquares);
					normal.assign(negative);
					normal.add(temp);
					if (normal.lessThan(zero)) {
						negative.neg();
						abs.assign(negative);
						abs.sub(temp);
						Real min = new Real();
						Real sec = new Real();
						root.assign(abs.toInteger());
						min.assign(abs);
						min.sub(root);
						min.mul(c60);
						sec.assign(min);
						min.assign(min.toInteger());
						sec.sub(min);
						sec.mul(c60);
						sec.assign(sec.toInteger());
						String stupne = root.toString(nf);
						String minuty = min.toString(nf);
						String sekundy = sec.toString(nf);
						// Locator 1's longitude line ends with the dashed separator, which divides
						// the two locators in the output.
						coordinates.append("  " + stupne + "\u00B0 " + minuty + "' " + sekundy + "'' " + "" + "W" + " longitude");
						coordinates.append("\n ----------\n");
					}
					else {
						Real min = new Real();
						Real sec = new Real();
						root.assign(normal.toInteger());
						min.assign(normal);
						min.sub(root);
						min.mul(c60);
						sec.assign(min);
						min.assign(min.toInteger());
						sec.sub(min);
						sec.mul(c60);
						sec.assign(sec.toInteger());
						String stupne = root.toString(nf);
						String minuty = min.toString(nf);
						String sekundy = sec.toString(nf);
						coordinates.append("  " + stupne + "\u00B0 " + minuty + "' " + sekundy + "'' " + "" + "E" + " longitude");
						coordinates.append("\n ----------\n");
					}
					break;
	            }
        	} 
			//XXX string from field2 
			for (int n = 0; n < LR; n++) {
    			// Locator 2 is decoded the same way into x2 and b2 before its latitude and
    			// longitude lines are formatted.
    			if (mat2.charAt(0) == abeceda.charAt(n)) {
    				x2 = n * 20 - 180;
	            }	            
        	}
			for (int n = 0; n < LR; n++) {
    			if (mat2.charAt(1) == abeceda.charAt(n)) {
    				b2 = n * 10 - 90;
	            }	            
        	}
			for (int m = 0; m < l; m++) {
    			if (mat2.charAt(2) == cisla.charAt(m)) {
    				if (m > 9) {
    					m = m - 10;
    				}
    				x2 = x2 + m * 2;
    				break;
	            }	            
        	}
  			for (int m = 0; m < l; m++) {
    			if (mat2.charAt(3) == cisla.charAt(m)) {
    				if (m > 9) {
    					m = m - 10;
    				}
    				b2 = b2 + m;
    				break;
	            }	            
        	}   			
			for (int n = 0; n < L; n++) {
    			if (mat2.charAt(5) == abeceda.charAt(n)) {
    				Real zero = new Real(0);
					Real subsquares = new Real(24);
					Real root = new Real();
					Real negative = new Real();
					Real abs = new Real();
					Real normal = new Real();
					Real temp = new Real();
					negative.assign(b2);
					temp.assign(n);
					temp.div(subsquares);
					normal.assign(negative);
					normal.add(temp);
					if (normal.lessThan(zero)) {
						negative.neg();
						abs.assign(negative);
						abs.sub(temp);
						Real min = new Real();
						Real sec = new Real();
						root.assign(abs.toInteger());
						min.assign(abs);
						min.sub(root);
						min.mul(c60);
						sec.assign(min);
						min.assign(min.toInteger());
						sec.sub(min);
						sec.mul(c60);
						sec.assign(sec.toInteger());
						String stupne = root.toString(nf);
						String minuty = min.toString(nf);
						String sekundy = sec.toString(nf);
						coordinates.append("  " + stupne + "\u00B0 " + minuty + "' " + sekundy + "'' " + "" + "S" + " latitude \n");
					}
					else {
						Real min = new Real();
						Real sec = new Real();
						root.assign(normal.toInteger());
						min.assign(normal);
						min.sub(root);
						min.mul(c60);
						sec.assign(min);
						min.assign(min.toInteger());
						sec.sub(min);
						sec.mul(c60);
						sec.assign(sec.toInteger());
						String stupne = root.toString(nf);
						String minuty = min.toString(nf);
						String sekundy = sec.toString(nf);
						coordinates.append("  " + stupne + "\u00B0 " + minuty + "' " + sekundy + "'' " + "" + "N" + " latitude \n");
					}
					break;
	            }
        	} 
			for (int n = 0; n < L; n++) {
    			if (mat2.charAt(4) == abeceda.charAt(n)) {
    				Real zero = new Real(0);
					Real subsquares = new Real(12);
					Real root = new Real();
					Real negative = new Real();
					Real abs = new Real();
					Real normal = new Real();
					Real temp = new Real();
					negative.assign(x2);
					temp.assign(n);
					temp.div(subsquares);
					normal.assign(negative);
					normal.add(temp);
					if (normal.lessThan(zero)) {
						negative.neg();
						abs.assign(negative);
						abs.sub(temp);
						Real min = new Real();
						Real sec = new Real();
						root.assign(abs.toInteger());
						min.assign(abs);
						min.sub(root);
						min.mul(c60);
						sec.assign(min);
						min.assign(min.toInteger());
						sec.sub(min);
						sec.mul(c60);
						sec.assign(sec.toInteger());
						String stupne = root.toString(nf);
						String minuty = min.toString(nf);
						String sekundy = sec.toString(nf);
						// Locator 2's longitude line ends with a plain newline, which closes the
						// text.
						coordinates.append("  " + stupne + "\u00B0 " + minuty + "' " + sekundy + "'' " + "" + "W" + " longitude\n");
					}
					else {
						Real min = new Real();
						Real sec = new Real();
						root.assign(normal.toInteger());
						min.assign(normal);
						min.sub(root);
						min.mul(c60);
						sec.assign(min);
						min.assign(min.toInteger());
						sec.sub(min);
						sec.mul(c60);
						sec.assign(sec.toInteger());
						String stupne = root.toString(nf);
						String minuty = min.toString(nf);
						String sekundy = sec.toString(nf);
						coordinates.append("  " + stupne + "\u00B0 " + minuty + "' " + sekundy + "'' " + "" + "E" + " longitude\n");
					}
					break;
	            }
        	} 
		}
		//XXX korekce
		catch(Exception er) {
        	strmsg.setText("  Error in calculating coordinates: " + er.getMessage());
        	display.setCurrent(frmmsg);
        	er.printStackTrace();
    	}
        return coordinates.toString();
    }    

    /**
     * Spells both locators aloud. Letters at positions 1, 2, 5 and 6 become phonetic words, and
     * the digit pair is copied as typed. Each locator gets one line, with a dashed separator
     * between them; for example, JO70FD becomes " Juliett Oscar 70 Foxtrott Delta".
     */
    public String vyhlaskujeng() {
    	StringBuffer varchars = new StringBuffer();
     	String mat11 = txtFrom.getString();
     	String mat22 = txtTo.getString();
     	//Phonetic alphabet
     	String Alfa = "Alfa";
     	String Bravo = "Bravo";
     	String Charlie = "Charlie";
     	String Delta = "Delta";
     	String Echo = "Echo";
     	String Foxtrott = "Foxtrott";
     	String Golf = "Golf";
     	String Hotel = "Hotel";
     	String India = "India";
     	String Juliett = "Juliett";
     	String Kilo = "Kilo";
     	String Lima = "Lima";
     	String Mike = "Mike";
     	String November = "November";
     	String Oscar = "Oscar";
     	String Papa = "Papa";
     	String Quebec = "Quebec";
     	String Romeo = "Romeo";
     	String Sierra = "Sierra";
     	String Tango = "Tango";
     	String Uniform = "Uniform";
     	String Victor = "Victor";
     	String Whiskey = "Whiskey";
     	String xRay = "X-Ray";
     	//Phonetic words for the outcome string
     	String sur11 = "";
     	String sur12 = "";
     	String sur13 = "";
     	String sur14 = "";
     	String sur21 = "";
     	String sur22 = "";
     	String sur23 = "";
     	String sur24 = "";
		try{
			//XXX string from field1
	    	String mat1 = mat11.toUpperCase();
	     	String mat2 = mat22.toUpperCase();
	     	// Only indexes 0, 1, 4 and 5 are converted; the digits at 2 and 3 are appended
	     	// directly when the line is built.
	     	String charatU10 = String.valueOf(mat1.charAt(0));
	     	String charatU11 = String.valueOf(mat1.charAt(1));
	     	String charatU14 = String.valueOf(mat1.charAt(4));
	     	String charatU15 = String.valueOf(mat1.charAt(5));
	     	// The first two positions map only A to R, the same range checkinput accepts for them.
	     	// Each test runs independently, but at most one can match, because the compared value
	     	// is a single letter until it is replaced.
	     	if (charatU10.toString().equals("A")) {
	     		charatU10 = Alfa;
	     		sur11 = charatU10;
	        }
	     	if (charatU10.toString().equals("B")) {
	     		charatU10 = Bravo;
	     		sur11 = charatU10;
	        }
	     	if (charatU10.toString().equals("C")) {
	     		charatU10 = Charlie;
	     		sur11 = charatU10;
	        }
	     	if (charatU10.toString().equals("D")) {
	     		charatU10 = Delta;
	     		sur11 = charatU10;
	        }
	     	if (charatU10.toString().equals("E")) {
	     		charatU10 = Echo;
	     		sur11 = charatU10;
	        }
	     	if (charatU10.toString().equals("F")) {
	     		charatU10 = Foxtrott;
	     		sur11 = charatU10;
	        }
	     	if (charatU10.toString().equals("G")) {
	     		charatU10 = Golf;
	     		sur11 = charatU10;
	        }
	     	if (charatU10.toString().equals("H")) {
	     		charatU10 = Hotel;
	     		sur11 = charatU10;
	        }
	     	if (charatU10.toString().equals("I")) {
	     		charatU10 = India;
	     		sur11 = charatU10;
	        }
	     	if (charatU10.toString().equals("J")) {
	     		charatU10 = Juliett;
	     		sur11 = charatU10;
	        }
	     	if (charatU10.toString().equals("K")) {
	     		charatU10 = Kilo;
	     		sur11 = charatU10;
	        }
	     	if (charatU10.toString().equals("L")) {
	     		charatU10 = Lima;
	     		sur11 = charatU10;
	        }
	     	if (charatU10.toString().equals("M")) {
	     		charatU10 = Mike;
	     		sur11 = charatU10;
	        }
	     	if (charatU10.toString().equals("N")) {
	     		charatU10 = November;
	     		sur11 = charatU10;
	        }
	     	if (charatU10.toString().equals("O")) {
	     		charatU10 = Oscar;
	     		sur11 = charatU10;
	        }
	     	if (charatU10.toString().equals("P")) {
	     		charatU10 = Papa;
	     		sur11 = charatU10;
	        }
	     	if (charatU10.toString().equals("Q")) {
	     		charatU10 = Quebec;
	     		sur11 = charatU10;
	        }
	     	if (charatU10.toString().equals("R")) {
	     		charatU10 = Romeo;
	     		sur11 = charatU10;
	        }
	     	if (charatU11.toString().equals("A")) {
	     		charatU11 = Alfa;
	     		sur12 = charatU11;
	        }
	     	if (charatU11.toString().equals("B")) {
	     		charatU11 = Bravo;
	     		sur12 = charatU11;
	        }
	     	if (charatU11.toString().equals("C")) {
	     		charatU11 = Charlie;
	     		sur12 = charatU11;
	        }
	     	if (charatU11.toString().equals("D")) {
	     		charatU11 = Delta;
	     		sur12 = charatU11;
	        }
	     	if (charatU11.toString().equals("E")) {
	     		charatU11 = Echo;
	     		sur12 = charatU11;
	        }
	     	if (charatU11.toString().equals("F")) {
	     		charatU11 = Foxtrott;
	     		sur12 = charatU11;
	        }
	     	if (charatU11.toString().equals("G")) {
	     		charatU11 = Golf;
	     		sur12 = charatU11;
	        }
	     	if (charatU11.toString().equals("H")) {
	     		charatU11 = Hotel;
	     		sur12 = charatU11;
	        }
	     	if (charatU11.toString().equals("I")) {
	     		charatU11 = India;
	     		sur12 = charatU11;
	        }
	     	if (charatU11.toString().equals("J")) {
	     		charatU11 = Juliett;
	     		sur12 = charatU11;
	        }
	     	if (charatU11.toString().equals("K")) {
	     		charatU11 = Kilo;
	     		sur12 = charatU11;
	        }
	     	if (charatU11.toString().equals("L")) {
	     		charatU11 = Lima;
	     		sur12 = charatU11;
	        }
	     	if (charatU11.toString().equals("M")) {
	     		charatU11 = Mike;
	     		sur12 = charatU11;
	        }
	     	if (charatU11.toString().equals("N")) {
	     		charatU11 = November;
	     		sur12 = charatU11;
	        }
	     	if (charatU11.toString().equals("O")) {
	     		charatU11 = Oscar;
	     		sur12 = charatU11;
	        }
	     	if (charatU11.toString().equals("P")) {
	     		charatU11 = Papa;
	     		sur12 = charatU11;
	        }
	     	if (charatU11.toString().equals("Q")) {
	     		charatU11 = Quebec;
	     		sur12 = charatU11;
	        }
	     	if (charatU11.toString().equals("R")) {
	     		charatU11 = Romeo;
	     		sur12 = charatU11;
	        }   
	     	// The subsquare positions map the full A to X range, matching the 24 letters allowed
	     	// there.
	     	if (charatU14.toString().equals("A")) {
	     		charatU14 = Alfa;
	     		sur13 = charatU14;
	        }
	     	if (charatU14.toString().equals("B")) {
	  	     	charatU14 = Bravo;
	     		sur13 = charatU14; 	     		
	        }
	     	if (charatU14.toString().equals("C")) {
	     		charatU14 = Charlie;
	     		sur13 = charatU14;
	        }
	     	if (charatU14.toString().equals("D")) {
	     		charatU14 = Delta;
	     		sur13 = charatU14;
	        }
	     	if (charatU14.toString().equals("E")) {
	     		charatU14 = Echo;
	     		sur13 = charatU14;
	        }
	     	if (charatU14.toString().equals("F")) {
	     		charatU14 = Foxtrott;
	     		sur13 = charatU14;
	        }
	     	if (charatU14.toString().equals("G")) {
	     		charatU14 = Golf;
	     		sur13 = charatU14;
	        }
	     	if (charatU14.toString().equals("H")) {
	     		charatU14 = Hotel;
	     		sur13 = charatU14;
	        }
	     	if (charatU14.toString().equals("I")) {
	     		charatU14 = India;
	     		sur13 = charatU14;
	        }
	     	if (charatU14.toString().equals("J")) {
	     		charatU14 = Juliett;
	     		sur13 = charatU14;
	        }
	     	if (charatU14.toString().equals("K")) {
	     		charatU14 = Kilo;
	     		sur13 = charatU14;
	        }
	     	if (charatU14.toString().equals("L")) {
	     		charatU14 = Lima;
	     		sur13 = charatU14;
	        }
	     	if (charatU14.toString().equals("M")) {
	     		charatU14 = Mike;
	     		sur13 = charatU14;
	        }
	     	if (charatU14.toString().equals("N")) {
	     		charatU14 = November;
	     		sur13 = charatU14;
	        }
	     	if (charatU14.toString().equals("O")) {
	     		charatU14 = Oscar;
	     		sur13 = charatU14;
	        }
	     	if (charatU14.toString().equals("P")) {
	     		charatU14 = Papa;
	     		sur13 = charatU14;
	        }
	     	if (charatU14.toString().equals("Q")) {
	     		charatU14 = Quebec;
	     		sur13 = charatU14;
	        }
	     	if (charatU14.toString().equals("R")) {
	     		charatU14 = Romeo;
	     		sur13 = charatU14;
	        }
	     	if (charatU14.toString().equals("S")) {
	     		charatU14 = Sierra;
	     		sur13 = charatU14;
	        }
	     	if (charatU14.toString().equals("T")) {
	     		charatU14 = Tango;
	     		sur13 = charatU14;
	        }
	     	if (charatU14.toString().equals("U")) {
	     		charatU14 = Uniform;
	     		sur13 = charatU14;
	        }
	     	if (charatU14.toString().equals("V")) {
	     		charatU14 = Victor;
	     		sur13 = charatU14;
	        }
	     	if (charatU14.toString().equals("W")) {
	     		charatU14 = Whiskey;
	     		sur13 = charatU14;
	        }
	     	if (charatU14.toString().equals("X")) {
	     		charatU14 = xRay;
	     		sur13 = charatU14;
	        }
	     	if (charatU15.toString().equals("A")) {
	     		charatU15 = Alfa;
	     		sur14 = charatU15;
	        }
	     	if (charatU15.toString().equals("B")) {
	  	     	charatU15 = Bravo;
	     		sur14 = charatU15;
	        }
	     	if (charatU15.toString().equals("C")) {
	     		charatU15 = Charlie;
	     		sur14 = charatU15;
	        }
	     	if (charatU15.toString().equals("D")) {
	     		charatU15 = Delta;
	     		sur14 = charatU15;
	        }
	     	if (charatU15.toString().equals("E")) {
	     		charatU15 = Echo;
	     		sur14 = charatU15;
	        }
	     	if (charatU15.toString().equals("F")) {
	     		charatU15 = Foxtrott;
	     		sur14 = charatU15;
	        }
	     	if (charatU15.toString().equals("G")) {
	     		charatU15 = Golf;
	     		sur14 = charatU15;
	        }
	     	if (charatU15.toString().equals("H")) {
	     		charatU15 = Hotel;
	     		sur14 = charatU15;
	        }
	     	if (charatU15.toString().equals("I")) {
	     		charatU15 = India;
	     		sur14 = charatU15;
	        }
	     	if (charatU15.toString().equals("J")) {
	     		charatU15 = Juliett;
	     		sur14 = charatU15;
	        }
	     	if (charatU15.toString().equals("K")) {
	     		charatU15 = Kilo;
	     		sur14 = charatU15;
	        }
	     	if (charatU15.toString().equals("L")) {
	     		charatU15 = Lima;
	     		sur14 = charatU15;
	        }
	     	if (charatU15.toString().equals("M")) {
	     		charatU15 = Mike;
	     		sur14 = charatU15;
	        }
	     	if (charatU15.toString().equals("N")) {
	     		charatU15 = November;
	     		sur14 = charatU15;
	        }
	     	if (charatU15.toString().equals("O")) {
	     		charatU15 = Oscar;
	     		sur14 = charatU15;
	        }
	     	if (charatU15.toString().equals("P")) {
	     		charatU15 = Papa;
	     		sur14 = charatU15;
	        }
	     	if (charatU15.toString().equals("Q")) {
	     		charatU15 = Quebec;
	     		sur14 = charatU15;
	        }
	     	if (charatU15.toString().equals("R")) {
	     		charatU15 = Romeo;
	     		sur14 = charatU15;
	        }
	     	if (charatU15.toString().equals("S")) {
	     		charatU15 = Sierra;
	     		sur14 = charatU15;
	        }
	     	if (charatU15.toString().equals("T")) {
	     		charatU15 = Tango;
	     		sur14 = charatU15;
	        }
	     	if (charatU15.toString().equals("U")) {
	     		charatU15 = Uniform;
	     		sur14 = charatU15;
	        }
	     	if (charatU15.toString().equals("V")) {
	     		charatU15 = Victor;
	     		sur14 = charatU15;
	        }
	     	if (charatU15.toString().equals("W")) {
	     		charatU15 = Whiskey;
	     		sur14 = charatU15;
	        }
	     	if (charatU15.toString().equals("X")) {
	     		charatU15 = xRay;
	     		sur14 = charatU15;
	        }
	     	// end string from field 1
	     	// string from field2
     		String charatU20 = String.valueOf(mat2.charAt(0));
     		String charatU21 = String.valueOf(mat2.charAt(1));
     		String charatU24 = String.valueOf(mat2.charAt(4));
     		String charatU25 = String.valueOf(mat2.charAt(5));
	     	// Locator 2's first pair maps A to R, like locator 1's.
	     	if (charatU20.toString().equals("A")) {
	     		charatU20 = Alfa;
	     		sur21 = charatU20;
	        }
	     	if (charatU20.toString().equals("B")) {
	  	     	charatU20 = Bravo;
	     		sur21 = charatU20;
	        }
	     	if (charatU20.toString().equals("C")) {
	     		charatU20 = Charlie;
	     		sur21 = charatU20;
	        }
	     	if (charatU20.toString().equals("D")) {
	     		charatU20 = Delta;
	     		sur21 = charatU20;
	        }
	     	if (charatU20.toString().equals("E")) {
	     		charatU20 = Echo;
	     		sur21 = charatU20;
	        }
	     	if (charatU20.toString().equals("F")) {
	     		charatU20 = Foxtrott;
	     		sur21 = charatU20;
	        }
	     	if (charatU20.toString().equals("G")) {
	     		charatU20 = Golf;
	     		sur21 = charatU20;
	        }
	     	if (charatU20.toString().equals("H")) {
	     		charatU20 = Hotel;
	     		sur21 = charatU20;
	        }
	     	if (charatU20.toString().equals("I")) {
	     		charatU20 = India;
	     		sur21 = charatU20;
	        }
	     	if (charatU20.toString().equals("J")) {
	     		charatU20 = Juliett;
	     		sur21 = charatU20;
	        }
	     	if (charatU20.toString().equals("K")) {
	     		charatU20 = Kilo;
	     		sur21 = charatU20;
	        }
	     	if (charatU20.toString().equals("L")) {
	     		charatU20 = Lima;
	     		sur21 = charatU20;
	        }
	     	if (charatU20.toString().equals("M")) {
	     		charatU20 = Mike;
	     		sur21 = charatU20;
	        }
	     	if (charatU20.toString().equals("N")) {
	     		charatU20 = November;
	     		sur21 = charatU20;
	        }
	     	if (charatU20.toString().equals("O")) {
	     		charatU20 = Oscar;
	     		sur21 = charatU20;
	        }
	     	if (charatU20.toString().equals("P")) {
	     		charatU20 = Papa;
	     		sur21 = charatU20;
	        }
	     	if (charatU20.toString().equals("Q")) {
	     		charatU20 = Quebec;
	     		sur21 = charatU20;
	        }
	     	if (charatU20.toString().equals("R")) {
	     		charatU20 = Romeo;
	     		sur21 = charatU20;
	        }
	     	if (charatU21.toString().equals("A")) {
	     		charatU21 = Alfa;
	     		sur22 = charatU21;
	        }
	     	if (charatU21.toString().equals("B")) {
	  	     	charatU21 = Bravo;
	     		sur22 = charatU21;
	        }
	     	if (charatU21.toString().equals("C")) {
	     		charatU21 = Charlie;
	     		sur22 = charatU21;
	        }
	     	if (charatU21.toString().equals("D")) {
	     		charatU21 = Delta;
	     		sur22 = charatU21;
	        }
	     	if (charatU21.toString().equals("E")) {
	     		charatU21 = Echo;
	     		sur22 = charatU21;
	        }
	     	if (charatU21.toString().equals("F")) {
	     		charatU21 = Foxtrott;
	     		sur22 = charatU21;
	        }
	     	if (charatU21.toString().equals("G")) {
	     		charatU21 = Golf;
	     		sur22 = charatU21;
	        }
	     	if (charatU21.toString().equals("H")) {
	     		charatU21 = Hotel;
	     		sur22 = charatU21;
	        }
	     	if (charatU21.toString().equals("I")) {
	     		charatU21 = India;
	     		sur22 = charatU21;
	        }
	     	if (charatU21.toString().equals("J")) {
	     		charatU21 = Juliett;
	     		sur22 = charatU21;
	        }
	     	if (charatU21.toString().equals("K")) {
	     		charatU21 = Kilo;
	     		sur22 = charatU21;
	        }
	     	if (charatU21.toString().equals("L")) {
	     		charatU21 = Lima;
	     		sur22 = charatU21;
	        }
	     	if (charatU21.toString().equals("M")) {
	     		charatU21 = Mike;
	     		sur22 = charatU21;
	        }
	     	if (charatU21.toString().equals("N")) {
	     		charatU21 = November;
	     		sur22 = charatU21;
	        }
	     	if (charatU21.toString().equals("O")) {
	     		charatU21 = Oscar;
	     		sur22 = charatU21;
	        }
	     	if (charatU21.toString().equals("P")) {
	     		charatU21 = Papa;
	     		sur22 = charatU21;
	        }
	     	if (charatU21.toString().equals("Q")) {
	     		charatU21 = Quebec;
	     		sur22 = charatU21;
	        }
	     	if (charatU21.toString().equals("R")) {
	     		charatU21 = Romeo;
	     		sur22 = charatU21;
	        }
	     	// Locator 2's subsquare pair maps A to X.
	     	if (charatU24.toString().equals("A")) {
	     		charatU24 = Alfa;
	     		sur23 = charatU24;
	        }
	     	if (charatU24.toString().equals("B")) {
	  	     	charatU24 = Bravo;
	     		sur23 = charatU24;
	        }
	     	if (charatU24.toString().equals("C")) {
	     		charatU24 = Charlie;
	     		sur23 = charatU24;
	        }
	     	if (charatU24.toString().equals("D")) {
	     		charatU24 = Delta;
	     		sur23 = charatU24;
	        }
	     	if (charatU24.toString().equals("E")) {
	     		charatU24 = Echo;
	     		sur23 = charatU24;
	        }
	     	if (charatU24.toString().equals("F")) {
	     		charatU24 = Foxtrott;
	     		sur23 = charatU24;
	        }
	     	if (charatU24.toString().equals("G")) {
	     		charatU24 = Golf;
	     		sur23 = charatU24;
	        }
	     	if (charatU24.toString().equals("H")) {
	     		charatU24 = Hotel;
	     		sur23 = charatU24;
	        }
	     	if (charatU24.toString().equals("I")) {
	     		charatU24 = India;
	     		sur23 = charatU24;
	        }
	     	if (charatU24.toString().equals("J")) {
	     		charatU24 = Juliett;
	     		sur23 = charatU24;
	        }
	     	if (charatU24.toString().equals("K")) {
	     		charatU24 = Kilo;
	     		sur23 = charatU24;
	        }
	     	if (charatU24.toString().equals("L")) {
	     		charatU24 = Lima;
	     		sur23 = charatU24;
	        }
	     	if (charatU24.toString().equals("M")) {
	     		charatU24 = Mike;
	     		sur23 = charatU24;
	        }
	     	if (charatU24.toString().equals("N")) {
	     		charatU24 = November;
	     		sur23 = charatU24;
	        }
	     	if (charatU24.toString().equals("O")) {
	     		charatU24 = Oscar;
	     		sur23 = charatU24;
	        }
	     	if (charatU24.toString().equals("P")) {
	     		charatU24 = Papa;
	     		sur23 = charatU24;
	        }
	     	if (charatU24.toString().equals("Q")) {
	     		charatU24 = Quebec;
	     		sur23 = charatU24;
	        }
	     	if (charatU24.toString().equals("R")) {
	     		charatU24 = Romeo;
	     		sur23 = charatU24;
	        }
	     	if (charatU24.toString().equals("S")) {
	     		charatU24 = Sierra;
	     		sur23 = charatU24;
	        }
	     	if (charatU24.toString().equals("T")) {
	     		charatU24 = Tango;
	     		sur23 = charatU24;
	        }
	     	if (charatU24.toString().equals("U")) {
	     		charatU24 = Uniform;
	     		sur23 = charatU24;
	        }
	     	if (charatU24.toString().equals("V")) {
	     		charatU24 = Victor;
	     		sur23 = charatU24;
	        }
	     	if (charatU24.toString().equals("W")) {
	     		charatU24 = Whiskey;
	     		sur23 = charatU24;
	        }
	     	if (charatU24.toString().equals("X")) {
	     		charatU24 = xRay;
	     		sur23 = charatU24;
	        }
	     	if (charatU25.toString().equals("A")) {
	     		charatU25 = Alfa;
	     		sur24 = charatU25;
	        }
	     	if (charatU25.toString().equals("B")) {
	  	     	charatU25 = Bravo;
	     		sur24 = charatU25;
	        }
	     	if (charatU25.toString().equals("C")) {
	     		charatU25 = Charlie;
	     		sur24 = charatU25;
	        }
	     	if (charatU25.toString().equals("D")) {
	     		charatU25 = Delta;
	     		sur24 = charatU25;
	        }
	     	if (charatU25.toString().equals("E")) {
	     		charatU25 = Echo;
	     		sur24 = charatU25;
	        }
	     	if (charatU25.toString().equals("F")) {
	     		charatU25 = Foxtrott;
	     		sur24 = charatU25;
	        }
	     	if (charatU25.toString().equals("G")) {
	     		charatU25 = Golf;
	     		sur24 = charatU25;
	        }
	     	if (charatU25.toString().equals("H")) {
	     		charatU25 = Hotel;
	     		sur24 = charatU25;
	        }
	     	if (charatU25.toString().equals("I")) {
	     		charatU25 = India;
	     		sur24 = charatU25;
	        }
	     	if (charatU25.toString().equals("J")) {
	     		charatU25 = Juliett;
	     		sur24 = charatU25;
	        }
	     	if (charatU25.toString().equals("K")) {
	     		charatU25 = Kilo;
	     		sur24 = charatU25;
	        }
	     	if (charatU25.toString().equals("L")) {
	     		charatU25 = Lima;
	     		sur24 = charatU25;
	        }
	     	if (charatU25.toString().equals("M")) {
	     		charatU25 = Mike;
	     		sur24 = charatU25;
	        }
	     	if (charatU25.toString().equals("N")) {
	     		charatU25 = November;
	     		sur24 = charatU25;
	        }
	     	if (charatU25.toString().equals("O")) {
	     		charatU25 = Oscar;
	     		sur24 = charatU25;
	        }
	     	if (charatU25.toString().equals("P")) {
	     		charatU25 = Papa;
	     		sur24 = charatU25;
	        }
	     	if (charatU25.toString().equals("Q")) {
	     		charatU25 = Quebec;
	     		sur24 = charatU25;
	        }
	     	if (charatU25.toString().equals("R")) {
	     		charatU25 = Romeo;
	     		sur24 = charatU25;
	        }
	     	if (charatU25.toString().equals("S")) {
	     		charatU25 = Sierra;
	     		sur24 = charatU25;
	        }
	     	if (charatU25.toString().equals("T")) {
	     		charatU25 = Tango;
	     		sur24 = charatU25;
	        }
	     	if (charatU25.toString().equals("U")) {
	     		charatU25 = Uniform;
	     		sur24 = charatU25;
	        }
	     	if (charatU25.toString().equals("V")) {
	     		charatU25 = Victor;
	     		sur24 = charatU25;
	        }
	     	if (charatU25.toString().equals("W")) {
	     		charatU25 = Whiskey;
	     		sur24 = charatU25;
	        }
	     	if (charatU25.toString().equals("X")) {
	     		charatU25 = xRay;
	     		sur24 = charatU25;
	        }
	     	//complete outcome string
	     	
			varchars.append(" " + sur11 + " " + sur12 + " " +  mat1.charAt(2) + "" + mat1.charAt(3) + " " + sur13 + " " + sur14);
			// The dashed line separates the two locators; only the second line ends with a
			// newline.
			varchars.append("\n ----------\n");
			varchars.append(" " + sur21 + " " + sur22 + " " + mat2.charAt(2) + "" + mat2.charAt(3) + " " +  sur23 + " " + sur24 + "\n");	
		}
		catch(Exception er) {
    	   // Any exception, such as charAt on text shorter than six characters, leaves varchars
    	   // with whatever was appended so far. The message goes into the error form's text.
    	   strmsg.setText("  Error in spelling locators: " + er.getMessage());
       	   display.setCurrent(frmmsg);
		}
		return varchars.toString();
    }
}
