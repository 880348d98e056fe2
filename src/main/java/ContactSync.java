import java.util.Date;
import java.util.Enumeration;

import javax.microedition.lcdui.List;
import javax.microedition.pim.Contact;
import javax.microedition.pim.ContactList;
import javax.microedition.pim.PIM;
import javax.microedition.pim.PIMException;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Loads the birthdays of the phone's contacts into the record store.
 */
public final class ContactSync implements Runnable {

    private int valueCount;
    public boolean finished = false;
    private f helper;
    /**
     * The list argument is unused.
     */
    public ContactSync(List list) {
    helper =new f();	
    }

    private boolean found = false;
    public final void run() {
        PIM pim = PIM.getInstance();
        ContactList contactList = null;
        Contact contact = null;

        Enumeration enumeration = null;

        // Get the read-only contact list, if available
        try {
            // Any failure leaves contactList null, so nothing is imported, yet finished is still
            // set to true.
            contactList = (ContactList) pim.openPIMList(PIM.CONTACT_LIST, PIM.READ_ONLY);
        } catch (Exception e) {
        }

        // walk through the list of contacts and get their values
        try {
            if (contactList != null) {
                enumeration = contactList.items();
            }
            
            while ((enumeration != null) && enumeration.hasMoreElements()) {
            	contact = (Contact) enumeration.nextElement();
                String name[] = null;
                String fname =null;
                String lname=null;
                String localdb2string =null;
                long dob=0;
                valueCount = contact.countValues(Contact.BIRTHDAY);
 
                // One record per birthday value, paired with the name value at the same index, or
                // with the name before it where the contact has fewer names.
                for (int i = 0; i < valueCount; i++) {
                        // Get the birthday and the name from the record
            	dob= contact.getDate(Contact.BIRTHDAY, i);
                	if (i < contact.countValues(Contact.NAME)) {
                	name= contact.getStringArray(Contact.NAME, i);
                    fname = name[Contact.NAME_GIVEN];
                    lname = name[Contact.NAME_FAMILY];
                	}
                    // Empty or missing name parts become two spaces, so the record keeps its
                    // "first last\n" shape.
                    if(fname==null ||fname.compareTo("")==0)
                    {
                    	fname="  "; 
                    }
                    if(lname==null||lname.compareTo("")==0)
                    {
                    	lname="  "; 
                    }
                    
                    Date x= new Date(dob);
                    System.out.println("date problem"+x);
                    // One Load at a time checks and adds, so two Loads store a birthday once.
                    synchronized (ContactSync.class) {
                    try {
						// Must produce exactly the string BirthdayReminder.writing() would store,
						// or the duplicate check below misses it.
						localdb2string = fname+" "+lname+"\n"+f.formatDate(x.toString());
						RecordStore rs = null;
						RecordEnumeration re ;
						rs=RecordStore.openRecordStore("MyReminders", true);
						re=rs.enumerateRecords(null, null, false);
						
						// skip entries that are already in the record store
						found = false;
						// Compares against every stored record on each birthday, reopening the
						// store each time, so the cost grows with contacts × records.
						while (re.hasNextElement()) {  
					           String recString = new String(re.nextRecord());
					           
					           if((localdb2string.compareTo(recString))==0){
					        	    found = true;
					        	    
					           }
					       }
						if(found==false){
							byte[] data = localdb2string.getBytes(); 
	    		        rs.addRecord(data,0,data.length); 
	    		    	}
						rs.closeRecordStore(); 
						
					} catch (RecordStoreException e) {
						e.printStackTrace();
					}
                    }
                    
                    
                   
                }
               
                    
            }

            // Reached only when the whole walk ends without a PIMException; the Load handler waits
            // for this flag.
            finished = true;
            if (contactList != null) {
                contactList.close();
            }
        } catch (PIMException e) {
        	e.printStackTrace();
        }
    }
}
