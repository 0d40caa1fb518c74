/*
 * Reads the device contacts into a list, one entry per contact with its name and its phone numbers
 * stripped of dashes and spaces. A cursor over all contacts drives the loop, and for each contact
 * a second query fetches that contact's numbers by its id; the context given to the constructor is
 * used for both queries.
 */
package com.ixvafen.baobao.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.ixvafen.baobao.beans.Contacts;

import java.util.ArrayList;

/**
 * 获取手机通讯录内容
 */
public class PhoneUtil {

	private Context context;

	public PhoneUtil() {
	};

	public PhoneUtil(Context context) {
		this.context = context;
	}

	public ArrayList<Contacts> testReadAllContacts() {

		@SuppressWarnings("deprecation")
		Cursor cursor = context.getContentResolver().query(
				ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
		ArrayList<Contacts> lists = new ArrayList<Contacts>();
		// 游标初始指向查询结果的第一条记录的上方，执行moveToNext函数会判断
		// 下一条记录是否存在，如果存在，指向下一条记录。否则，返回false。
		// 获取联系人ID
		int idColumn = 0;
		// 获取联系人的名字
		int nameColumn = 0;
		if (cursor.getCount() > 0) {
			idColumn = cursor.getColumnIndex(ContactsContract.Contacts._ID);
			nameColumn = cursor
					.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
		}
		// Any exception while building one contact skips that contact and the loop moves on; a
		// contact with no numbers is still added, just with no numbers appended.
		while (cursor.moveToNext()) {
			try {
				Contacts contacts = new Contacts();
				String id = cursor.getString(idColumn);
				String name = cursor.getString(nameColumn); // 赋值联系人名到item对象里面。
				contacts.name = name;
				Cursor phones = null;
				// 使用ContentResolver查找联系人的电话号码
				phones = context.getContentResolver().query(
						ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
						null,
						ContactsContract.CommonDataKinds.Phone.CONTACT_ID
								+ "=" + id, null, null);
				int phoneColumn = 0;
				if (phones.getCount() > 0) {
					phoneColumn = phones
							.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
				}
				while (phones.moveToNext()) {

					String phoneNumber = phones.getString(phoneColumn);

					// For example "138-0013 8000" becomes "13800138000"; other characters such as
					// + or brackets are kept.
					phoneNumber = phoneNumber.replace("-", "");
					phoneNumber = phoneNumber.replace(" ", "");
					contacts.phones.add(phoneNumber);

				}
				phones.close();
				lists.add(contacts);
			} catch (Exception e) {
			}

		}
		cursor.close();

		return lists;

	}

}
