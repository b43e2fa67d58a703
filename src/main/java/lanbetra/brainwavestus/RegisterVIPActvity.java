/*
 * Shows the registration form. The layout is picked by screen size, and a loaded LibraryCatalog
 * fills in the stored email address. The user name field is passed to the register button's
 * RegisterClickListener, and the privacy policy text gets its own listener.
 */
package lanbetra.brainwavestus;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import display.BasicDisplay;
import library.LibraryCatalog;

public class RegisterVIPActvity extends Activity
{
	LibraryCatalog libraryCatalog;
	BasicDisplay display;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		display = new BasicDisplay(this);
		if (display.isXLargerScreen())
		{
			setContentView(R.layout.tb_register_layout);
		} else
		{
			setContentView(R.layout.register_layout);
		}
		libraryCatalog = new LibraryCatalog();
		// The catalog is loaded with this context before its email is read for the text below.
		libraryCatalog.load(this);
		TextView gmailText = (TextView) findViewById(R.id.gmail_text);
		gmailText.setText(libraryCatalog.getEmail());

		EditText userName = (EditText) findViewById(R.id.user_name);
		Button registerButton = (Button) findViewById(R.id.register);
		registerButton.setOnClickListener(new RegisterClickListener(this, userName));
		TextView privacyPolicy = (TextView) findViewById(R.id.privacy_policy);
		privacyPolicy.setOnClickListener(new PrivacyPolicyListener(this));
	}
}
