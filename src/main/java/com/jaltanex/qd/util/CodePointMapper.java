/*
 * Maps text to replacement strings one character at a time. ASCII passes through unchanged, code
 * points up to 0xEFFFF are looked up in 256-entry tables loaded lazily from classpath resources,
 * and anything higher is dropped. Each table is read once and cached by its page number. A failed
 * load is cached as an empty array, so later lookups skip the resource and get null back.
 */
package com.jaltanex.qd.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class CodePointMapper {
	
    /**
     * One slot per 256-code-point page, 0xEFF + 1 = 3840 slots; null means the page has not been
     * loaded yet.
     */
    private final static String[][] tableCache = new String[(0xEFFFF >> 8) + 1][];
    
    public static String convertText(String s){
    	if (s== null){
    		return "";
    	}
    	final StringBuilder buffer = new StringBuilder();
    	for (int i =0;i< s.length();i++){
    		final char ch = s.charAt(i);
    		int pt = s.codePointAt(i);
    		if (pt< 128){
    			buffer.append(ch);
    		}
    		else if (pt > 0xEFFFF){
                // 超出映射表范围的字符直接忽略
    		}
    		else{
    			String[] table;

	            // 高位决定加载哪张映射表，低 8 位是表中的行号
	            int low  = pt % 256;
	            // For example U+4E2D gives high 0x4E and low 45, so row 45 of the resource
	            // /data/X04e is appended.
	            int high = pt >> 8;
	            table = loadTable(high);
	            if (table != null && table.length > low) {
	                buffer.append(table[low]);
	            }
    		}
    	}
    	return buffer.toString().trim();
    }
    
    private static String[] loadTable(int pageNumber){
    	String[] r = tableCache[pageNumber];
    	if (r== null){
    		InputStream rsrc = null;
    		try{
    			rsrc = CodePointMapper.class.getResourceAsStream(String.format("/data/X%03x", pageNumber));
    			BufferedReader reader = new BufferedReader(new InputStreamReader(rsrc));
    			r = new String[256];
    			String ln;
    			for (int i =0;(ln = reader.readLine())!= null;i++){
    				r[i] = ln;
    			}
    			tableCache[pageNumber] = r;
    		}catch(Exception ex){
    			tableCache[pageNumber] = new String[0];
    		}finally{
    			if (rsrc!= null){
                    try {
                        rsrc.close();
                    } catch (IOException ignore) { /* ignore */ }
    			}  
    		}
    	}else if (r.length== 0){
    		r = null;
    	}
    	return r;
    }
    
    private CodePointMapper(){};
}
