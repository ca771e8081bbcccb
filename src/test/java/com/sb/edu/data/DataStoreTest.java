/*
 * Checks that a DataStore pointed at a path naming an existing file reports the failure through
 * the class-level isError flag. It also checks that a later command then returns false instead of
 * throwing.
 */
package com.sb.edu.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DataStoreTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void commandFailsWhenTheDataStoreCouldNotBeOpened() throws Exception {
		// a file where the output folder should be
		DataStore dataStore = new DataStore(folder.newFile().getPath());
		assertTrue(DataStore.isError());
		assertFalse(dataStore.command("create table drivers (driver_license_id varchar(20))"));
	}

}
