/*
 * Exercises MvrServiceHelper against the ServiceReplacement rule: sign-on with the right and a
 * wrong password, an inquiry that fills the driver's MVRDetail, and the retry dialog that appears
 * when the service stops mid-session. The two dialog tests are skipped without a display. In each,
 * a helper thread restarts the service or presses Skip while check blocks on the test thread.
 */
package com.sb.edu.mvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sb.edu.mvr.model.ServiceOperationResult;
import com.sb.edu.utils.CountDownTimerDialog;

import java.awt.GraphicsEnvironment;

import javax.swing.SwingUtilities;

import org.datacontract.schemas._2004._07.Service_MVR.MVRDetail;
import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;

public class MvrServiceHelperTest {

	@Rule
	public ServiceReplacement replacement = new ServiceReplacement();

	@Test
	public void signOnNeedsTheAccountsPassword() {
		assertTrue(replacement.signedOn().isReady());

		// Changing the stored password makes the next connect fail. The helper then stays not
		// ready and keeps the service's message.
		replacement.prefs.put("MVRClient.Password", "wrong");
		MvrServiceHelper service = new MvrServiceHelper(replacement.prefs, null);
		assertFalse(service.connect());
		assertFalse(service.isReady());
		assertTrue(service.getReturnMessage(), service.getReturnMessage().contains("could not be authenticated"));
	}

	@Test
	public void inquiryReturnsTheRecordWithItsLists() {
		DriverVO driver = new DriverVO("Jones, Mary", "F", "06/30/1975", "023456789");
		// The reference id comes back in the answer as transID "12".
		driver.setReferenceId(12);

		assertEquals(ServiceOperationResult.OPERATION_SUCCESS, replacement.signedOn().check(driver).ResultCode());
		MVRDetail detail = driver.getCheckResults();
		assertEquals("Checked", driver.getCheckStatus());
		assertEquals("0", detail.getRtnNbr());
		assertEquals("12", detail.getTransID());
		assertEquals(Short.valueOf((short) 4), detail.getCurrentPoints());
		// noNulls formats the Calendar date as yyyy-MM-dd.
		assertEquals("1975-06-30", MvrProcessor.noNulls(detail.getDriverDOB()));
		assertEquals(ServiceOperationResult.OPERATION_SKIP, detail.getVerdicts().length);
		assertEquals(Short.valueOf((short) 4), detail.getVerdicts()[0].getPoints());
		assertEquals(ServiceOperationResult.OPERATION_SUCCESS, detail.getLicenses().length);
		assertEquals(ServiceOperationResult.OPERATION_SUCCESS, detail.getMovingViolations().length);
		assertEquals(0, detail.getSanctions().length);
		assertEquals(0, detail.getMedicalRecords().length);
	}

	@Test
	public void retryDialogRetriesWhenItsCountdownRunsOut() throws Exception {
		Assume.assumeFalse("the retry dialog needs a display", GraphicsEnvironment.isHeadless());
		// With a zero wait the countdown runs out at once. check keeps retrying until the restart
		// thread brings the service back about 2.5 seconds later.
		replacement.prefs.put("MVRClient.RetryWaitSeconds", "0");
		MvrServiceHelper service = replacement.signedOn();
		replacement.stop();
		Thread restart = new Thread() {
			public void run() {
				try {
					Thread.sleep(2500);
					replacement.start();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		};
		restart.start();

		DriverVO driver = new DriverVO("Jones, Mary", "F", "06/30/1975", "023456789");
		assertEquals(ServiceOperationResult.OPERATION_SUCCESS, service.check(driver).ResultCode());
		// the service came back, but it knows no session from before it stopped
		assertEquals("3", driver.getCheckResults().getRtnNbr());
		// Waits for the restart thread, so the rule does not tear down while a restart is still in
		// progress.
		restart.join();
	}

	@Test
	public void retryDialogStaysClosedOnceSkipped() throws Exception {
		Assume.assumeFalse("the retry dialog needs a display", GraphicsEnvironment.isHeadless());
		MvrServiceHelper service = replacement.signedOn();
		replacement.stop();
		// A one-element array lets the anonymous thread hand the dialog back, because a captured
		// local variable cannot be reassigned.
		final CountDownTimerDialog[] dialog = new CountDownTimerDialog[1];
		Thread skip = new Thread() {
			public void run() {
				try {
					// showing waits for the dialog to appear. The Skip click then runs on the
					// Swing event thread through invokeLater.
					dialog[0] = ServiceReplacement.showing(CountDownTimerDialog.class);
					SwingUtilities.invokeLater(ServiceReplacement.button(dialog[0], "Skip")::doClick);
				} catch (InterruptedException e) {
					throw new RuntimeException(e);
				}
			}
		};
		skip.start();

		DriverVO driver = new DriverVO("Jones, Mary", "F", "06/30/1975", "023456789");
		// Skip makes check return OPERATION_SKIP and leaves the driver "Not Checked".
		assertEquals(ServiceOperationResult.OPERATION_SKIP, service.check(driver).ResultCode());
		assertEquals("Not Checked", driver.getCheckStatus());
		// the countdown has stopped with it, and no tick brings it back
		Thread.sleep(2500);
		// Not displayable means the dialog has been disposed, not just hidden.
		assertFalse(dialog[0].isDisplayable());
	}

}
