import java.io.IOException;
import java.util.Date;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.DateField;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * MIDlet that keeps birthdays as "first last\n<date of birth>" records in the "MyReminders" record
 * store and lists them with days till birthday and age.
 */
public class BirthdayReminder extends MIDlet implements CommandListener {

	private boolean paused = false;
	public String lfirstname;
	public String llastname;
	public String ldob; 
	
	/**
	 * Holds the raw record strings without the age text that reading() appends, so search sees
	 * the stored form.
	 */
	public Vector localdb=new Vector();// this vector stores all records(name,dob)
	
	private int recordId;
	/**
	 * 0 = name, 1 = days till birthday, 2 = age; these match the order of the choices in
	 * getChoiceGroup(), and 1 matches its preselected entry.
	 */
	private int sortOrder=1;
	public boolean firsttime = true;
	
	private List mainList;
	private e splashScreen;
	private Form addForm;
	private DateField dobField;
	private TextField firstNameField;
	private TextField lastNameField;
	private List moreList;
	private Form displayForm;
	private ChoiceGroup sortChoice;
	private Form calendarForm;
	private TextField summaryField;
	private DateField startField;
	private TextField noteField;
	private DateField endField;
	private Form searchForm;
	private TextField searchField;
	
	private Command loadCommand;
	private Command exitCommand;
	private Command addCommand;
	private Command cancelCommand;
	private Command saveCommand;
	private Command moreCommand;
	private Command deleteCommand;
	private Command backCommand;
	private Command doneCommand;
	private Command okCommand;
	private Command calendarBackCommand;
	private Command addContactsCommand;
	private Command searchCommand;
	private Command searchCancelCommand;
	private Command backCommand2;
	private Command okCommand1;
	private Image backgroundImage;
	
	/**
	 * Made afresh by each Load, as a Thread starts only once; ContactSync does not keep the list
	 * it is given.
	 */
	private ContactSync contactSync;
	private Thread syncThread;// this thread loads all contacts from phonebook
	
	/**
	 * Bubble sort in place; it returns the same array. Swaps happen only on a strict ">", so equal
	 * keys keep their order, and a sortOrder outside 0 to 2 leaves the array as it is.
	 */
	public String[] sorting(String[] a)   {	// this method will sort all contacts which are in the record store
		
		int n=a.length;
		
		if(sortOrder==0)// sortOrder defines where user wants to sort contacts according to name , age or how long left till birthday
		{
			for(int i=1;i<n;i++) // sort acccording to name
				{
						for(int j=0; j<(n-i);j++)	
						{
							
							 // Compares the whole entry in lower case, so ties on first name fall
							 // through to the last name and then the date text.
							 if((a[j].toLowerCase()).compareTo(a[j+1].toLowerCase())>0)
							 {
								String temp=a[j];
								a[j]=a[j+1];
								a[j+1]=temp;								
							 }
						}
				}
			}
		
			if(sortOrder==1) // sort according to how long left till birthday 
			{
				for(int i=1;i<n;i++)
				{
					for(int j=0;j<(n-i);j++)
					{
						// The day count starts 13 characters after the newline: 11 characters of
						// date, one more character, then digits up to "d till". Any other layout
						// makes parseInt throw.
						if(Integer.parseInt(a[j].substring(a[j].indexOf("\n")+13,a[j].indexOf("d till")))>(Integer.parseInt(a[j+1].substring(a[j+1].indexOf("\n")+13,a[j+1].indexOf("d till")))))
						{
							String temp = a[j];
							a[j]=a[j+1];
							a[j+1]=temp;
						}
					}
					
				}
				
			}
			
			if(sortOrder==2) // sort according to age
			{
				for(int i=1;i<n;i++)
				{
					for(int j=0;j<(n-i);j++)
					{
						// Everything after "d till" must be a bare integer, because parseInt
						// rejects spaces and other text.
						if((Integer.parseInt(a[j].substring(a[j].indexOf("d till")+6)))>(Integer.parseInt(a[j+1].substring(a[j+1].indexOf("d till")+6))))
						{
							String temp = a[j];
							a[j]=a[j+1];
							a[j+1]=temp;
						}
					}
				}
			}
				
	return a;
		}
	

	/**
	 * Rebuilds localdb and mainList from the record store. mainList must already exist, which
	 * holds because every caller is reached from the main list or runs after it is created.
	 */
	public synchronized void reading() throws RecordStoreException
	{
	  // this method displays all contacts in record store
		localdb.removeAllElements();
		// Passing true creates an empty store on first use, so a first run shows an empty list and
		// not an error.
		RecordStore rs = RecordStore.openRecordStore("MyReminders", true);
		RecordEnumeration re ;
		re=rs.enumerateRecords(null, null, false);// finds all records in record store and stores in record enumeration object
		int numRec = rs.getNumRecords();
		while (re.hasNextElement()) {  //reads all records from record enumeration object and stores it in vector		
	           // Decoded with the platform default encoding, the same one writing() uses in
	           // getBytes().
	           String recString = new String(re.nextRecord());
	           localdb.addElement(recString);
	       }
		String[] ldbentries2 =  new String[localdb.size()];
		localdb.copyInto(ldbentries2);
		// No separator, so three records give the title "Birthdays3".
		mainList.setTitle("Birthdays"+numRec);
		mainList.deleteAll();
		f ob;
		
		String date = null;
		String month = null;
		String year = null;
		String age = null;
		// append days till birthday and age, computed from the date of birth, to each entry
		for(int i=0;i<ldbentries2.length;i++){
			String a;
			// Relative to the newline, the date must have day at 1 to 2, month at 4 to 6 and year
			// at 8 to 11, for example "\n05 Mar 1990".
			a = ldbentries2[i].substring(ldbentries2[i].indexOf("\n"));
			date= a.substring(1,3);
	 			month = a.substring(4,7);
	 			year=a.substring(8,12);
	 			ob = new f();
	 			age = ob.daysTillAndAge(month,date,year);
	 			
	 			// The suffix goes only on the display copy, so records in the store keep the plain
	 			// format that deletion and de-duplication compare against.
	 			ldbentries2[i]=ldbentries2[i]+age;
	 		
	 }
		// The returned array is the same one that was passed in, so the reassignment does not
		// change which entries are shown.
		if((ldbentries2=sorting(ldbentries2)).length>0)  // calls sorting and stores sorted array in ldbentries2
			
				{  
				System.out.println("vvvvvvvvvv");
		 	}
		 	
		 	
		for(int i=0;  i<ldbentries2.length ; i++){
		 		mainList.append(ldbentries2[i], null);
		 }
		rs.closeRecordStore();

	}	
	/**
	 * Always adds a new record. Saving the same person twice gives two records.
	 */
	public void writing(String name,String lname,String dob) throws RecordStoreException {
		String reminder;
		RecordStore rs = RecordStore.openRecordStore("MyReminders", true);
		// ContactSync builds this same layout, so its duplicate check can match records saved
		// here.
		reminder = name + " " + lname + "\n" + dob;
		byte[] data = reminder.getBytes(); 
		rs.addRecord(data,0,data.length); 
		rs.closeRecordStore(); 
	}
	public void startMIDlet() {
		switchDisplayable(null, getSplashScreen());
	}

	public void resumeMIDlet() {
		// On resume the splash screen is skipped and the main list is shown again.
		switchDisplayable(null, getList());
	}

	public void switchDisplayable(Alert alert, Displayable nextDisplayable) {
		Display display = getDisplay();

		if (alert == null) {
			display.setCurrent(nextDisplayable);
		} else {
			display.setCurrent(alert, nextDisplayable);
		}
	}

	/**
	 * Called by a Display to indicate that a command has been invoked on a particular displayable object.
	 * @param command Command object representing the command action that has just been invoked
	 * @param displayable Displayable object on which the action occurred, or null if the action occurred on a Pop-up Alert.
	 */
	public void commandAction(Command command, Displayable displayable) {	// handles the commands of all screens
		if (displayable == addForm) {
			if (command == saveCommand) {
				 try {
					 // Goes through the same formatDate method of f on Date.toString() that ContactSync
					 // uses, so manual and imported entries share the date layout reading()
					 // slices.
					 String dob= f.formatDate(dobField.getDate().toString());
					 writing(firstNameField.getString(), lastNameField.getString(), dob );
					mainList.deleteAll();
					reading();
				} catch (RecordStoreException e) {
					e.printStackTrace();
					
				}
				switchDisplayable(null, getList());
				return;
			} else if (command == cancelCommand) {
				switchDisplayable(null, getList());
				return;
			}
			
		} else if (displayable == displayForm) {
			if (command == doneCommand) {
				//  getting sort order that user wants to perform
				
				sortOrder = sortChoice.getSelectedIndex();// sortOrder is an integer variable,just stores an integer
				// not a string
				 
				try {
					// Rebuilds the main list so the chosen order is applied at once.
					reading();
				} catch (RecordStoreException e) {
					e.printStackTrace();
				}// this will display contacts in record store according to sort order
				
				System.out.println("sort order"+sortOrder);
				
				switchDisplayable(null, getMoreList());
				return;
			}
		} else if (displayable == searchForm) {
			if (command == searchCommand) {
				
				// remove the results of the previous search, keeping the search field
				while(searchForm.size()>1)
				searchForm.delete(1);
					// Matches a case-insensitive prefix of the stored record, so only the start of
					// the first name is searched. An empty search term matches every record.
					for (int j=0;j<localdb.size();j++)
					{
						if((localdb.elementAt(j).toString()).toLowerCase().startsWith((searchField.getString()).toLowerCase()))
						{
							searchForm.append(localdb.elementAt(j).toString());
						}
							
						}
					
				return;
			}
			else if (command == searchCancelCommand) {
				switchDisplayable(null, getMoreList());
				return;
			}
		} else if (displayable == calendarForm) {
			if (command == calendarBackCommand) {
				switchDisplayable(null, getMoreList());
				return;
			}
			else if (command == this.addContactsCommand ){
				
				EventCreator ob;
				
				// The lines of the main list, which carry the days till birthday after the date.
				for(int j=0;j<mainList.size();j++){
					
					String dbentry=mainList.getString(j);
					
					String dbentry1=dbentry.substring(0, dbentry.indexOf("\n"));
					dbentry1=dbentry1+"'s Birthday";
					final long days=Long.parseLong(dbentry.substring(dbentry.indexOf("\n")+13,dbentry.indexOf("d till")));
					long platform_time = System.currentTimeMillis();
					// Days are turned into milliseconds from now; for example days = 3 gives 3 ×
					// 86,400,000 = 259,200,000 ms.
					platform_time=(f.DAY*days)+platform_time;
					Date dat = new Date(platform_time);
					// One thread per entry, so the event lists are opened once per contact.
					ob=new EventCreator(dbentry1,"Birthday Remider Created By Alex Sample",dat,dat);
                    Thread t=new Thread(ob);
					t.start();
				}
				return;
			}
			else if (command == okCommand) {
				// Runs on its own thread because opening the PIM list can block or ask the user
				// for permission, and this callback runs on the UI event thread. EventCreator
				// ignores the end date.
				EventCreator ob=new EventCreator(summaryField.getString(),noteField.getString(),startField.getDate(),endField.getDate());
				
                Thread t=new Thread(ob);
				t.start();
				switchDisplayable(null, getMoreList());
				
				return;
			}
			
		} else if (displayable == mainList) {
			if (command == addCommand) {
				switchDisplayable(null, getAddForm());
				return;
			}
			else if (command == deleteCommand) {
				RecordStore rs;
				try {
					rs = RecordStore.openRecordStore("MyReminders", true);
					RecordEnumeration re;
					re=rs.enumerateRecords(null, null, false);
					// RMS record IDs start at 1, so 0 means that no record matched the selected
					// line.
					recordId=0;
					while (re.hasNextElement()) {
				           int idVal = re.nextRecordId();
				           String recString = new String(rs.getRecord(idVal));
				           String selected=mainList.getString(mainList.getSelectedIndex());
				           // The line is the record plus the days and age text that reading()
				           // appends from its last newline on.
				           if((selected.substring(0, selected.lastIndexOf("\n")).compareTo(recString))==0){
				        	   recordId=idVal;
				           }
					}
					if(recordId!=0)
				          rs.deleteRecord(recordId);
					rs.closeRecordStore();
				} catch (RecordStoreException e) {
					e.printStackTrace();
					 
				}
				
				mainList.deleteAll();
				try {
					reading();
				} catch (RecordStoreException e) {
					e.printStackTrace();
				}
			} else if (command == List.SELECT_COMMAND) {
				listAction();
				
			} else if (command == loadCommand) {
				contactSync = new ContactSync(mainList);
				syncThread = new Thread(contactSync);
				syncThread.start(); // this thread loads all contacts information from the phonebook and stores in record store
				// Another thread reloads the list every 5 s, at least once, until ContactSync sets
				// finished, so the command callback returns and the screen stays live.
				new Thread(new Runnable() { public void run() {
				do
				{
					try {
						Thread.sleep(5000);
					} catch (InterruptedException e) {
						
						e.printStackTrace();
					}
					try {
						mainList.deleteAll();
						reading();
					} catch (RecordStoreException e) {	
						e.printStackTrace();
					}
				} while(!(contactSync.finished));
				
				switchDisplayable(null, getList());
				}}).start();
				return;
			} else if (command == moreCommand) {
				switchDisplayable(null, getMoreList());
			} else if (command == exitCommand) {
				exitMIDlet();
				}
		} else if (displayable == moreList) {
			if (command == List.SELECT_COMMAND) {
				moreListAction();
			} else if (command == backCommand) {
				switchDisplayable(null, getList());
			}
		} else if (displayable == splashScreen) {
			if (command == e.DISMISS_COMMAND) {
				switchDisplayable(null, getList());}
		}
	}
	 
	/**
	 * Returns an initiliazed instance of list component.
	 * @return the initialized component instance
	 */
	public List getList() {
		// Created once; the first call also loads and sorts the stored records.
		if (mainList == null) {
			mainList = new List("list", Choice.IMPLICIT);
			mainList.addCommand(getLoad());
			mainList.addCommand(getExitCommand());
			mainList.addCommand(getAdd());
			mainList.addCommand(getDelete());
			mainList.addCommand(getMoreCommand());
			mainList.setCommandListener(this);
			mainList.setFitPolicy(Choice.TEXT_WRAP_ON);
			
			try {
				reading();
			} catch (RecordStoreException e1) {
				e1.printStackTrace();
			}
			
		
		}
		return mainList;
	}

	/**
	 * Reads the selected element of the list screen; no action is assigned to it.
	 */
	public void listAction() {
		List list = getList();
		list.getString(list.getSelectedIndex());
	}

	
	/**
	 * Returns an initiliazed instance of addForm component.
	 * @return the initialized component instance
	 */
	public Form getAddForm() {
		if (addForm == null) {
			// Item order sets the screen order: first name, last name, date of birth.
			addForm = new Form("Birthday Reminder:Add", new Item[] { getFirstNameField(), getLastNameField(), getDobField() });
			addForm.addCommand(getSave());
			addForm.addCommand(getCancelCommand());
			addForm.setCommandListener(this);
		}
		return addForm;
	}

	/**
	 * Returns an initiliazed instance of splashScreen component.
	 * @return the initialized component instance
	 */
	public e getSplashScreen() {
		if (splashScreen == null) {
			splashScreen = new e(getDisplay());
			splashScreen.setTitle("splashScreen");
			splashScreen.setCommandListener(this);
			splashScreen.setFullScreenMode(true);
			splashScreen.setImage(getBackgroundImage());
		}
		return splashScreen;
	}

	/**
	 * Returns an initiliazed instance of load component.
	 * @return the initialized component instance
	 */
	public Command getLoad() {
		if (loadCommand == null) {
			loadCommand = new Command("Load", Command.ITEM, 0);
		}
		return loadCommand;
	}

	/**
	 * Returns an exit command instance
	 * @return the mainlist's exit command object instance
	 */
	public Command getExitCommand() {
		if (exitCommand == null) {
			exitCommand = new Command("Exit", Command.EXIT, 0);
		}
		return exitCommand;
	}

	/**
	 * Returns an initiliazed instance of add component.
	 * @return the initialized component instance
	 */
	public Command getAdd() {
		if (addCommand == null) {
			addCommand = new Command("Add", Command.ITEM, 0);
		}
		return addCommand;
	}

	/**
	 * Returns an initiliazed instance of save component.
	 * @return the initialized component instance
	 */
	public Command getSave() {
		if (saveCommand == null) {
			saveCommand = new Command("Save", Command.ITEM, 0);
		}
		return saveCommand;
	}

	/**
	 * Returns an initiliazed instance of cancel component.
	 * @return the initialized component instance
	 */
	public Command getCancelCommand() {
		if (cancelCommand == null) {
			cancelCommand = new Command("Cancel", Command.CANCEL, 0);
		}
		return cancelCommand;
	}

	

	/**
	 * Returns an initiliazed instance of firstNameField component.
	 * @return the initialized component instance
	 */
	public TextField getFirstNameField() {
		if (firstNameField == null) {
			firstNameField = new TextField("First Name", null, 32, TextField.ANY);
		}
		return firstNameField;
	}

	/**
	 * Returns an initiliazed instance of lastNameField component.
	 * @return the initialized component instance
	 */
	public TextField getLastNameField() {
		if (lastNameField == null) {
			lastNameField = new TextField("Last Name", null, 32, TextField.ANY);
		}
		return lastNameField;
	}

	/**
	 * Returns an initiliazed instance of dobField component.
	 * @return the initialized component instance
	 */
	public DateField getDobField() {
		if (dobField == null) {
			dobField = new DateField("Date Of Birth", DateField.DATE);
			// Defaults to today, so getDate() is not null when Save is pressed without a date
			// being chosen.
			dobField.setDate(new Date(System.currentTimeMillis()));
		}
		return dobField;
	}

	/**
	 * Returns an initiliazed instance of backgroundImage component.
	 * @return the initialized component instance
	 */
	public Image getBackgroundImage() {
		if (backgroundImage == null) {
			try {
				backgroundImage = Image.createImage("/background1.PNG");
			} catch (IOException e) {	
				e.printStackTrace();
			}
		}
		return backgroundImage;
	}

	/**
	 * Returns an initiliazed instance of delete component.
	 * @return the initialized component instance
	 */
	public Command getDelete() {
		if (deleteCommand == null) {
			deleteCommand = new Command("Delete", Command.ITEM, 0);
		}
		return deleteCommand;
	}

	/**
	 * Returns an initiliazed instance of moreList component.
	 * @return the initialized component instance
	 */
	public List getMoreList() {
		if (moreList == null) {
			moreList = new List("Birthday Reminder:More", Choice.IMPLICIT);
			moreList.append("Display", null);
			moreList.append("Search", null);
			moreList.append("Calender Entry", null);
			moreList.addCommand(getBackCommand());
			moreList.setCommandListener(this);
			moreList.setFitPolicy(Choice.TEXT_WRAP_ON);
			moreList.setSelectedFlags(new boolean[] { false, false, false });
		}
		return moreList;
	}

	/**
	 * Performs an action assigned to the selected list element in the moreList screen.
	 */
	public void moreListAction() {
		List list = getMoreList();
		String string = list.getString(list.getSelectedIndex());
		if (string != null) {
			// These labels must match the strings appended in getMoreList() exactly, or the selection
			// does nothing.
			if (string.equals("Display")) {
				switchDisplayable(null, getDisplayForm());
			} else if (string.equals("Search")) {
				switchDisplayable(null, getSearchForm());
			} else if (string.equals("Calender Entry")) {
				switchDisplayable(null, getCalendarForm());
			}
		}
	}

	/**
	 * Returns an initiliazed instance of moreCommand component.
	 * @return the initialized component instance
	 */
	public Command getMoreCommand() {
		if (moreCommand == null) {
			moreCommand = new Command("More", Command.ITEM, 0);
		}
		return moreCommand;
	}

	/**
	 * Returns an initiliazed instance of displayForm component.
	 * @return the initialized component instance
	 */
	public Form getDisplayForm() {
		if (displayForm == null) {
			displayForm = new Form("Display Options", new Item[] { getChoiceGroup() });
			displayForm.addCommand(getDone());
			displayForm.setCommandListener(this);
		}
		return displayForm;
	}

	/**
	 * Returns an initiliazed instance of choiceGroup component.
	 * @return the initialized component instance
	 */
	public ChoiceGroup getChoiceGroup() {
		if (sortChoice == null) {
			sortChoice = new ChoiceGroup("Sort Order", Choice.EXCLUSIVE);
			sortChoice.append("Name", null);
			sortChoice.append("Days till Birthday", null);
			sortChoice.append("Age", null);
			// Preselects "Days till Birthday" to match the starting sortOrder of 1.
			sortChoice.setSelectedFlags(new boolean[] { false, true, false });
			// The default font, which MIDP means by null; MicroEmulator refuses null.
			sortChoice.setFont(0, Font.getDefaultFont());
			sortChoice.setFont(1, Font.getDefaultFont());
			sortChoice.setFont(2, Font.getDefaultFont());
		}
		return sortChoice;
	}

	/**
	 * Returns an initiliazed instance of searchForm component.
	 * @return the initialized component instance
	 */
	public Form getSearchForm() {
		if (searchForm == null) {
			// The search field is item 0; the search handler removes results only from index 1 on,
			// so this field survives.
			searchForm = new Form("BirthdayReminder:Search", new Item[] { getSearchField() });
			searchForm.addCommand(getSearch());
			searchForm.addCommand(getSearchCancelCommand());
			searchForm.setCommandListener(this);
		}
		return searchForm;
	}

	/**
	 * Returns an initiliazed instance of textField2 component.
	 * @return the initialized component instance
	 */
	public TextField getSearchField() {
		if (searchField == null) {
			searchField = new TextField("Search By Name", null, 32, TextField.ANY);
		}
		return searchField;
	}

	/**
	 * Returns an initiliazed instance of back component.
	 * @return the initialized component instance
	 */
	public Command getBackCommand() {
		if (backCommand == null) {
			backCommand = new Command("Back", Command.BACK, 0);
		}
		return backCommand;
	}

	/**
	 * Returns an initiliazed instance of done component.
	 * @return the initialized component instance
	 */
	public Command getDone() {
		if (doneCommand == null) {
			doneCommand = new Command("Done", Command.ITEM, 0);
		}
		return doneCommand;
	}

	/**
	 * Returns an initiliazed instance of calendarForm component.
	 * @return the initialized component instance
	 */
	public Form getCalendarForm() {
		if (calendarForm == null) {
			calendarForm = new Form("Calender Entry", new Item[] { getSummaryField(), getNoteField(), getStartField(), getEndField() });
			calendarForm.addCommand(getCalendarBackCommand());
			calendarForm.addCommand(getOkCommand());
			calendarForm.addCommand(getAddContactsCommand());
			calendarForm.setCommandListener(this);
		}
		return calendarForm;
	}

	/**
	 * Returns an initiliazed instance of calendarBackCommand component.
	 * @return the initialized component instance
	 */
	public Command getCalendarBackCommand() {
		if (calendarBackCommand == null) {
			calendarBackCommand = new Command("Back", Command.BACK, 0);
		}
		return calendarBackCommand;
	}

	/**
	 * Returns an initiliazed instance of ok2 component.
	 * @return the initialized component instance
	 */
	public Command getOkCommand() {
		if (okCommand == null) {
			okCommand = new Command("Ok", Command.OK, 0);
		}
		return okCommand;
	}

	/**
	 * Returns an initiliazed instance of summaryField component.
	 * @return the initialized component instance
	 */
	public TextField getSummaryField() {
		if (summaryField == null) {
			summaryField = new TextField("summary", null, 32, TextField.ANY);
		}
		return summaryField;
	}

	/**
	 * Returns an initiliazed instance of noteField component.
	 * @return the initialized component instance
	 */
	public TextField getNoteField() {
		if (noteField == null) {
			noteField = new TextField("Note", null, 32, TextField.ANY);
		}
		return noteField;
	}

	/**
	 * Returns an initiliazed instance of startField component.
	 * @return the initialized component instance
	 */
	public DateField getStartField() {
		if (startField == null) {
			startField = new DateField("Start", DateField.DATE_TIME); 
			startField.setDate(new Date(System.currentTimeMillis()));
		}
		return startField;
	}

	/**
	 * Returns an initiliazed instance of endField component.
	 * @return the initialized component instance
	 */
	public DateField getEndField() {
		if (endField == null) {
			endField = new DateField("End", DateField.DATE_TIME);
			endField.setDate(new Date(System.currentTimeMillis()));
		}
		return endField;
	}

	/**
	 * Returns an initiliazed instance of addContactsCommand component.
	 * @return the initialized component instance
	 */
	public Command getAddContactsCommand() {
		if (addContactsCommand == null) {
			addContactsCommand = new Command("Add All Contacts ", Command.ITEM, 0);
		}
		return addContactsCommand;
	}

	/**
	 * Returns an initiliazed instance of search component.
	 * @return the initialized component instance
	 */
	public Command getSearch() {
		if (searchCommand == null) {
			searchCommand = new Command("Search", Command.ITEM, 0);
		}
		return searchCommand;
	}

	/**
	 * Returns an initiliazed instance of searchCancelCommand component.
	 * @return the initialized component instance
	 */
	public Command getSearchCancelCommand() {
		if (searchCancelCommand == null) {
			searchCancelCommand = new Command("Cancel", Command.CANCEL, 0);
		}
		return searchCancelCommand;
	}

	

	/**
	 * Returns an initiliazed instance of back2 component.
	 * @return the initialized component instance
	 */
	public Command getBackCommand2() {
		if (backCommand2 == null) {
			backCommand2 = new Command("Back", Command.BACK, 0);
		}
		return backCommand2;
	}

	

	/**
	 * Returns an initiliazed instance of ok4 component.
	 * @return the initialized component instance
	 */
	public Command getOkCommand1() {
		if (okCommand1 == null) {
			okCommand1 = new Command("Ok", Command.OK, 0);
		}
		return okCommand1;
	}

	/**
	 * Returns a display instance.
	 * @return the display instance.
	 */
	public Display getDisplay() {
		return Display.getDisplay(this);
	}

	/**
	 * Exits MIDlet.
	 */
	public void exitMIDlet() {
		// Clears the screen before the platform is told the MIDlet is finished.
		switchDisplayable(null, null);
		destroyApp(true);
		notifyDestroyed();
	}

	public void startApp() {
		// paused is set only by pauseApp(), so the splash screen appears on the first start only.
		if (paused) {
			resumeMIDlet();
		} else {
			startMIDlet();
		}
		paused = false;
	}

	/**
	 * Called when MIDlet is paused.
	 */
	public void pauseApp() {
		paused = true;
	}

	/**
	 * Called to signal the MIDlet to terminate.
	 * @param unconditional if true, then the MIDlet has to be unconditionally terminated and all resources has to be released.
	 */
	public void destroyApp(boolean unconditional) {
	}
	
}
