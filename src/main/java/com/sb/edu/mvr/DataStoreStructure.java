/*
 * Checks for, and builds, the relational schema that stores driver inquiry results in a DataStore.
 * checkDatabase probes the inquiries table and treats a null result as a missing or unreadable
 * schema. createDatabase drops and recreates seven tables: drivers, inquiries, and five detail
 * tables for citations, license records, moving violations, withdrawals and medical records. Each
 * detail row carries the inquiry id, the driver license id and its own record number, which are
 * the only values tying rows to an inquiry; no keys or constraints are declared.
 */
package com.sb.edu.mvr;

import com.sb.edu.data.DataStore;

import java.sql.ResultSet;

public class DataStoreStructure {
	
	public static boolean checkDatabase(DataStore dataStore) {
		// The query computes the next inquiry id, but only whether it runs matters here. On an
		// empty table it still returns one row, so a table that exists but is empty passes.
		ResultSet rs = dataStore.query("select max(inquiry_id)+1 as nid from inquiries");
		// DataStore.query returns null on any failure, including a missing table or no connection.
		if(rs == null) {
			return false;
		}
		return true;
	}

	/**
	 * Destroys all stored data: the calls run in a fixed order, one drop and then one create per
	 * table.
	 */
	public static void createDatabase(DataStore dataStore) {

		// On a fresh database each drop fails because the table does not exist. DataStore.command
		// prints and logs the error and returns false, which is ignored here, so creation
		// continues.
		dataStore.command("drop table drivers");
		// Dates are held as ten-character text, and the driver license id as nine characters,
		// matching the same column in every other table.
		dataStore.command("create table drivers (" +
					"    driver_license_id         char(9)          " +
					",agency_id                char(9)          " +
					",first_name               varchar(50)      " +
					",middle_name              varchar(50)      " +
					",last_name                varchar(50)      " +
					",birthdate                char(10)         " +
					",gender                   char(1)          " +
					",address                  varchar(50)      " +
					",city                     varchar(50)      " +
					",state                    char(2)          " +
					",zip                      char(10)         " +
					")"
		);
		
		dataStore.command("drop table inquiries");
		// Central table with one row per inquiry; inquiry_id is a plain int, so whoever inserts
		// the row supplies its value.
		dataStore.command("create table inquiries (" +
					"    inquiry_id                int              " +
					",inquiry_timestamp        char(26)         " +
					",driver_license_id        char(9)          " +
					",first_name               varchar(50)      " +
					",last_name                varchar(50)      " +
					",birthdate                varchar(10)      " +
					",gender                   char(1)          " +
					",original_license_date    char(10)         " +
					",permit_status            varchar(50)      " +
					",license_status           varchar(50)      " +
					",confirmation_id          varchar(20)      " +
					",current_points           char(3)          " +

					",cdl_status               varchar(20)      " +
					",cdl_first_ga_date        varchar(10)      " +
					",dui_violations           char(3)          " +
					",dui_description          varchar(43)      " +
					",software_transaction_id  varchar(50)      " +
					",years_requested          char(2)          " +

					",return_code              char(7)          " +
					",return_message           clob             " +

					",drv_cert_status          char(1)          " +
					",drv_cert_status_desc     char(13)         " +
					",self_cert                char(1)          " +
					",self_cert_desc           char(23)         " +
					",med_cert_rcv             char(1)          " +
					",med_cert_exp_date        char(10)         " +
					",med_var                  char(1)          " +
					",med_var_exp_date         char(10)         " +
					")"
		);

		dataStore.command("drop table citations");
		// One row per citation on an inquiry, numbered by citation_number within it.
		dataStore.command("create table citations (" +
					"    inquiry_id                int              " +
					",driver_license_id        char(9)          " +
					",citation_number          int              " +
					",accident                 char(1)          " +
					",accident_code            char(3)          " +
					",citation_description     varchar(50)      " +
					",citation_legal_code      varchar(12)      " +
					",citation_speed_actual    char(3)          " +
					",citation_speed_limit     char(3)          " +
					",commercial_vehicle       char(1)          " +
					",court_description        varchar(50)      " +
					",disposition_date         char(10)         " +
					",disposition_description  varchar(50)      " +
					",hazardous_material       char(1)          " +
					",jurisdiction             char(2)          " +
					",points                   char(3)          " +
					",violation_date           char(10)         " +
					")"
		);

		dataStore.command("drop table license_records");
		// License records hold up to five endorsements and five restrictions in fixed columns; a
		// sixth would have no column.
		dataStore.command("create table license_records (" +
					"    inquiry_id                int              " +
					",driver_license_id        char(9)          " +
					",license_record_number    int              " +

					",endorsement_1            varchar(20)      " +
					",endorsement_2            varchar(20)      " +
					",endorsement_3            varchar(20)      " +
					",endorsement_4            varchar(20)      " +
					",endorsement_5            varchar(20)      " +

					",class                    char(2)          " +
					",description              varchar(20)      " +
					",expiration_date          varchar(10)      " +
					",issue_date               varchar(10)      " +
					",status                   varchar(15)      " +
					",surrender_date           varchar(10)      " +
					",type_code                char(3)          " +

					",restriction_1            varchar(50)      " +
					",restriction_2            varchar(50)      " +
					",restriction_3            varchar(50)      " +
					",restriction_4            varchar(50)      " +
					",restriction_5            varchar(50)      " +
					")"
		);

		dataStore.command("drop table moving_violations");
		// Moving violation summaries, each a description with a count kept as three-character
		// text.
		dataStore.command("create table moving_violations (" +

					"   inquiry_id                int              " +
					",driver_license_id        char(9)          " +
					",moving_violation_number  int              " +
					",total_violations         char(3)          " +
					",violation_description    varchar(50)      " +
					")"
		);

		dataStore.command("drop table withdrawal_records");
		// Withdrawal records, such as suspensions, with their dates kept as text.
		dataStore.command("create table withdrawal_records (" +
					"   inquiry_id                int              " +
					",driver_license_id        char(9)          " +
					",withdrawal_record_number int              " +

					",acd_code                 char(3)          " +
					",suspension_date          varchar(10)      " +
					",description              varchar(50)      " +
					",expiration_date          varchar(10)      " +
					",jurisdiction             char(2)          " +
					",reinstated_date          varchar(10)      " +

					",served_date              varchar(10)      " +
					",withdrawal_extent        varchar(20)      " +
					",withdrawal_type          varchar(20)      " +
					",violation_date           varchar(10)      " +
					")"
		);

		dataStore.command("drop table medical_records");
		// Medical records carry a one-character code and its description. This table is created
		// last, and the method returns nothing, so callers cannot tell from it whether any create
		// failed.
		dataStore.command("create table medical_records (" +
					"   inquiry_id                int              " +
					",driver_license_id        char(9)          " +
					",medical_record_number    int              " +

					",cdl_medical_code         char(1)          " +
					",cdl_medical_desc         char(56)         " +
					")"
		);
		
	}

}
