/*
 * Static helpers that pull a file name out of a path and return the external storage path.
 */
package com.ixvafen.baobao.utils;

import android.os.Environment;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class PublicMethodUtils {


	/**
	 * 获取文件名
	 * @param path
	 * @return
	 */
	public static String regGetFileFormat(String path) {
		String fileName = "";   
		// "/a/b.txt" gives "b.txt"; when StringUtil.isEmpty is true for the path, the result is
		// "".
		if(!StringUtil.isEmpty(path)){
			File file = new File(path);
			fileName = file.getName().toString();

		}
		return fileName; 

	}


	// regStr 未被使用，始终按内置的文件后缀匹配
	public static String regFormatInFile(String path,String regStr){
		String regex = "[\\w]+[\\.](avi|mpeg|3gp|mp3|mp4|wav|jpeg|gif|jpg|png|apk|exe|txt|html|htm|java|doc)";
		Pattern pattern = Pattern.compile(regex);  
		String path1 = path.substring(path.lastIndexOf('/') + 1);
		Matcher matcher = pattern.matcher(path1); 
		String fileName = "";  
		// Each find moves on past the previous match, so the last match wins; "x.mp4" gives
		// "x.mp4", and a name with no listed suffix gives "".
		while (matcher.find()) {  
			fileName = matcher.group();  
		}
		return fileName;
	}

	//获取sdcard路径	
	public static String getResourcePath(){   	    
		return Environment.getExternalStorageDirectory().getPath();
	} 
}
