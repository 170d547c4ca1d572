package com.dorrazo.cm.cmdline;

import com.dorrazo.cm.client.CeilidhClientConfig;
import com.dorrazo.cm.client.CeilidhClientException;
import com.dorrazo.cm.client.user.User;
import com.dorrazo.cm.client.user.UserProfile;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * Asks for a user and a password on the console. A user saved from an earlier session is restored
 * from the work area instead of asking for the full name again.
 */
public class CeilidhLogin {
// a Login process --- note we allow local storage of a User
// so if they have previously logged on successfully from this machine
// their user details are stored locally and loaded without
// running through the usual set of question to enter name, fullname etc..
	public User getUser() throws CeilidhClientException {
		System.out.println("...............................");
		// The default user name is the operating system user; an empty line keeps it.
		String userName = System.getProperty("user.name");
		System.out.print("Enter username [3-16 chars] ("+ userName+"): ");
		System.out.flush();
		DataInputStream din = new DataInputStream(System.in);
		try
			{
				String line = din.readLine();
				if (line == null) throw new IOException("end of input");
				if (line.length()!=0)  userName = line;
			}
				catch(IOException e)
				{
				throw new CeilidhClientException(e.getMessage());
			}
				// try and restore a user object from it's local storage file
				String path=CeilidhClientConfig.WorkAreaDir() + File.separator +
					userName + File.separator + userName;

			FileInputStream fis=null;
			try {
				// Canonical paths are used so a name containing ".." or separators cannot point
				// outside the work area. Such a name is rejected and falls through to the new-user
				// prompt.
				File base=new File(CeilidhClientConfig.WorkAreaDir()).getCanonicalFile();
				File file=new File(path).getCanonicalFile();
				String prefix=base.getPath().endsWith(File.separator) ?
					base.getPath() : base.getPath() + File.separator;
				if (!file.getPath().startsWith(prefix))
					throw new IOException("invalid user name: " + userName);
				fis=new FileInputStream(file);
				// Only User, UserProfile, String and String[] may appear in the stored stream; any
				// other class makes reading fail.
				ObjectInputStream ois=new ObjectInputStream(fis) {
					protected Class<?> resolveClass(ObjectStreamClass desc)
							throws IOException, ClassNotFoundException {
						String name=desc.getName();
						if (!name.equals(User.class.getName())
								&& !name.equals(UserProfile.class.getName())
								&& !name.equals(String.class.getName())
								&& !name.equals(String[].class.getName()))
							throw new InvalidClassException(name, "unexpected class in user details");
						return super.resolveClass(desc);
					}
				};
				User user=(User)ois.readObject();
				// Closing the object stream also closes fis.
				ois.close();
				System.out.println("restoring previously stored user details...");
				return(user);
			} catch(Exception fe) {
					if (fis!=null) try { fis.close(); } catch(IOException e) {}
					// if not found .. create a new one and return that .....
					try {		
			    		System.out.print("Enter fullname [>=5 chars]:  ");
			    		System.out.flush();
			    		String line = din.readLine();
			    		if (line == null) throw new IOException("end of input");
					    // The user name must be 3 to 16 characters and the full name at least 5,
					    // otherwise the prompts start again by recursion. For example, the name
					    // "ab" is always refused.
					    if ((userName.length() < 3) || (userName.length() > 16) || (line.length() < 5))
					    	return(getUser());
					    UserProfile nu = new UserProfile(userName,line);
				        return(new User(nu));
					}
					catch(IOException e)
					{
						throw new CeilidhClientException("CeilidhClient: problem logging on");
					}
				}

	}

	public String getPassword() throws CeilidhClientException {
		    String password = "";
			// The masking thread hides typed characters, and stopMasking is called as characters
			// are read.
			MaskingThread et = new MaskingThread("Password: ");
			Thread mask = new Thread(et);
			mask.start();
			try {
				for (;;) {
					int c = System.in.read();
					et.stopMasking();
					// The end of the input ends the password too.
					if (c < 0) break;
					// CR followed by LF ends the input. A CR followed by any other character drops
					// both characters. A lone LF also ends it, so "ab\r\n" gives "ab".
					if(c=='\r') {
						c = System.in.read();
						if (c=='\n')  break;
						}
					else {
						if(c=='\n') break;
						password += (char)c;
						}
				}
			}
			catch(IOException ioe) {
				throw new CeilidhClientException(ioe.getMessage());
			}
			return(password);
	}
}
