/*
 * Provides static HTTP helpers in two styles. getWithParams and postWithParams go through one
 * shared FinalHttp client and return its response text. getUrl, postForm and postMultipart open
 * URLConnections directly, write the request themselves and read the body back as text.
 * parseResult reads a JSON reply of the form result/data/Error and returns just the data part, or
 * throws ApiException when an Error is present. Shared static state is limited to the client and
 * the timeout that openTrustedConnection applies.
 */
package com.jaltanex.qd.core;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxParams;

import org.apache.http.conn.ssl.AllowAllHostnameVerifier;
import org.json.JSONException;
import org.json.JSONObject;

import com.jaltanex.qd.net.ApiException;
import com.jaltanex.qd.util.Logger;
import com.jaltanex.qd.util.network.HttpClientHolder;

/**
 * 连接工具类
 */
public class HttpUtil {
    /**
     * Shared client used by getWithParams and postWithParams; both call its synchronous methods
     * and cast the returned object to String.
     */
    private static final FinalHttp httpClient = HttpClientHolder.getClient();
    private static TrustManager[]  trustManagers             = null;
    private static AllowAllHostnameVerifier hostnameVerifier;
    /**
     * Three-second connect and read timeout applied by openTrustedConnection; postMultipart
     * replaces both after the connection is opened.
     */
    private static int timeoutMillis = 3 * 1000;
    public HttpUtil(){

    }

    //初始化
    static {
        hostnameVerifier = new AllowAllHostnameVerifier();
    }


    /**
     * 解析返回的json结果，结果带有Error时抛出错误
     *
     * @throws ApiException
     */
    public static String parseResult(String fastJsonStr) throws ApiException {
        // Parsing takes up to two passes: the first treats data as a JSON array, and the second
        // runs only when the first did not reach success 0, reading data as an object.
        String result = null, data = null, error = null;
        String dataObject = null;
        int success = -1; // 0是data为数组，1是data为对象

        try {
            JSONObject json = new JSONObject(fastJsonStr);

            result = json.getString("result");
            // success becomes 0 only after result was read; if getJSONArray then fails because
            // data is an object, the catch resets it to -1 so the object pass runs.
            success = 0;
            if (json.has("data")) {
                // 对于json数组
                data = json.getJSONArray("data").toString();
            } else if (json.has("Error")) {
                // 存在错误
                fastJsonStr = "[]";
                error = json.getString("Error");
            }
        } catch (JSONException e) {
            success = -1;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A body with no result key fails here as well, so success stays -1 and the text is
            // returned unchanged.
            if (success != 0) {
                JSONObject json = new JSONObject(fastJsonStr);

                result = json.getString("result");
                success = 1;
                if (json.has("data")) {
                    dataObject = json.getJSONObject("data").toString();
                } else if (json.has("Error")) {
                    // 存在错误
                    error = json.getString("Error");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // For {"result":"1","data":[{"a":1}]} the text [{"a":1}] is returned; for
        // {"result":"2","Error":"x"} an ApiException with code 2 and message x is thrown; with
        // neither data nor Error the original text comes back.
        if (success == 0) {
            if (result.equals("1") && data != null) {
                fastJsonStr = data;
            } else if (error != null) {
                // result must be numeric text here, or Integer.parseInt throws
                // NumberFormatException instead of ApiException.
                throw new ApiException(Integer.parseInt(result), error);
            }
        } else if (success == 1) {
            if (result.equals("1") && dataObject != null) {
                fastJsonStr = dataObject;
            } else if (error != null) {
                throw new ApiException(Integer.parseInt(result), error);
            }
        }

        return fastJsonStr;
    }

    /**
     * 转换输入流为字符串
     */
    public static String readStream(InputStream is) throws IOException {
        // Input is decoded as UTF-8 and every line gets a trailing newline, including the last, so
        // a one-line body abc yields abc plus a newline, and an empty stream yields an empty
        // string.
        StringBuffer sbf = new StringBuffer();
        BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));

        for (String temp = br.readLine(); temp != null; temp = br.readLine()) {
            sbf.append(temp);
            sbf.append("\n");
        }
        return sbf.toString();
    }

    /**
     * Plain GET using the connection's default timeouts; the stream is closed before the
     * connection is disconnected, and both happen even when reading throws.
     */
    private static String fetchUrl(String urlstring) throws IOException {
        URL url = new URL(urlstring);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            InputStream is = conn.getInputStream();
            try {
                return readStream(is);
            } finally {
                is.close();
            }
        } finally {
            conn.disconnect();
        }
    }
    
	/**
	 * Delegates straight to postFormData, which URL-encodes the map into the request body.
	 */
	public static String postForm(String url, Map<?, ?> params) throws IOException, KeyManagementException, NoSuchAlgorithmException {  
		return postFormData(url,params);
	}  

    /**
     *
     * @param actionUrl 上传路径
     * @param params    请求参数 key为参数名称，vlaue为参数值
     * @param files     上传文件 key为参数名称，value为文件路径
     */
	public static String postMultipart(String actionUrl, Map<String, String> params, Map<String, String> files) throws IOException, KeyManagementException, NoSuchAlgorithmException {  
        // Separates the parts of the body; it must not appear inside any value or file content, or
        // the server would split the body there.
        String bdryStr = "---------------------------4ddkh8pqw94r5xz";  
        //这个是分隔符，随便写！  
       String resultStr="";  
        HttpURLConnection conn=null;  
        DataOutputStream ds=null;  
       try   
       {  
    	   URL url=new URL(actionUrl);  
    	   conn=(HttpURLConnection)openTrustedConnection(url);  
          // These replace the three-second timeouts set by openTrustedConnection: 5 seconds to
          // connect and 30 seconds to read the reply.
          conn.setConnectTimeout(5000);  
          conn.setReadTimeout(30000);  
          conn.setDoOutput(true);  
          conn.setDoInput(true);  
          conn.setUseCaches(false);  
          conn.setRequestMethod("POST");  
          conn.setRequestProperty("Connection", "Keep-Alive");  
          conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows; U; Windows NT 6.1; zh-CN; rv:1.9.2.6)");  
          conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + bdryStr);  
          ds=new DataOutputStream(conn.getOutputStream());  
          if(params!=null){StringBuffer sb=new StringBuffer();  
          //参数集开始  
          for(Map.Entry<String, String> entry:params.entrySet())  
          { String key=entry.getKey();  
            String value=entry.getValue();   
            // Entries with null values are skipped. For {a=1} the text written is a CRLF, two
            // dashes and the boundary, a CRLF, the Content-Disposition line naming a, a blank
            // line, then 1.
            if(value!=null)  
            { 
            	    sb.append("\r\n").append("--").append(bdryStr).append("\r\n");
                    sb.append("Content-Disposition: form-data; "
                            + "name=\"" + key + "\"" + "\r\n\r\n");
                    sb.append(value);
            }  
          }  
          // getBytes uses the platform default charset, so non-ASCII names and values are encoded
          // in that charset.
          ds.write(sb.toString().getBytes());  
          }  
          //参数集结束  
          //文件集开始  
          if(files!=null){  
              for(Map.Entry<String, String> file:files.entrySet()){  
            	  
            	  String key=file.getKey();
            	  String filename=file.getValue();
            	  
            	  if(filename!=null)
            	  {
            		  //上传的文件的路径：
                      File mFile=new File(filename);    
                      
                      String file_filename=mFile.getName();
                      
                      String mime="application/octet-stream";
                      // Only a name ending in .png gets image/png; every other file is sent as
                      // application/octet-stream.
                      if(file_filename.endsWith(".png"))
                      {
                    	  mime="image/png";
                      } 
                      if(mime==null || mime.equals(""))
                      {
                    	  mime="application/octet-stream";
                      }
                     
                      StringBuffer sb=new StringBuffer();
                      sb.append("\r\n").append("--").append(bdryStr).append("\r\n");
                           sb.append("Content-Disposition: form-data; "
                                    + "name=\"" + key+ "\"" + "; filename=\""
                                    + file_filename + "\"\r\n");
                            sb.append("Content-Type:" + mime + "\r\n\r\n");
                ds.write(sb.toString().getBytes());  
                // The file is copied in 1024-byte chunks, and its stream is closed even if a write
                // fails part way.
                DataInputStream in=new DataInputStream(new FileInputStream(mFile));  
                try {
                int bytes=0;  
                byte[] bufferOut=new byte[1024];  
                while((bytes=in.read(bufferOut))!=-1)  
                {  
                 ds.write(bufferOut, 0, bytes);  
                }  
                } finally {
                in.close();  
                }
            	  }
                
              }  
          }  
          // The closing delimiter adds two dashes after the boundary to mark the end of the body;
          // the output is flushed and closed before the reply is read.
          byte[] endData=("\r\n--"+bdryStr+"--\r\n").getBytes();  
          ds.write(endData);  
          ds.flush();  
          ds.close(); 
        //文件集结束  
          StringBuffer b=new StringBuffer();   
          // Reply lines are joined with newlines and decoded with the platform default charset.
          BufferedReader bufferedReader=new BufferedReader(new InputStreamReader(conn.getInputStream()));  
          String line="";  
          while((line=bufferedReader.readLine())!=null)  
          b.append(line).append("\n");  
             resultStr=b.toString();   
           bufferedReader.close();  
      }   
       catch (IOException e)   
      {  
           // The error is logged and rethrown, so callers still get the IOException; the finally
           // block disconnects the connection in every case.
           System.out.println("发送POST请求出错："+actionUrl);  
         e.printStackTrace();  
         throw e;
     }
       finally
       {
         if(conn!=null)  
      conn.disconnect();  
       }
       return resultStr;
    }

    public static String postWithParams(String url, AjaxParams params){
        // The response is fetched before logging, and logging errors are caught, so they cannot
        // replace the returned text.
        String serverInfo = (String) httpClient.postSync(url,params);
        try {
            Logger.debug("Debug_req", "Post Request："+url+"  ?  "+params.toString());
            Logger.debug("Debug_req", serverInfo);
            params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serverInfo;
    }

    /**
     * Only opens the connection and applies timeoutMillis to connect and read; no other settings
     * are made here.
     */
    private static URLConnection openTrustedConnection(URL url) throws IOException, KeyManagementException, NoSuchAlgorithmException {
        URLConnection connection = url.openConnection();
        connection.setConnectTimeout(timeoutMillis);
        connection.setReadTimeout(timeoutMillis);
        return connection;
    }

    public static String getWithParams(String url, Map<String,String> params){
        // The query string built here is only logged, with raw unencoded values, while the real
        // request passes the map to AjaxParams; for {uid=5, page=2} the log shows the url followed
        // by ?uid=5&page=2 in HashMap order.
        StringBuffer sbf = new StringBuffer(url + "?");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sbf.append(entry.getKey() + "=" + entry.getValue() + "&");
        }
        // Dropping the last character removes the trailing &, or the ? itself when the map is
        // empty.
        Logger.debug("Debug_req", sbf.substring(0, sbf.length() - 1));
        String serverInfo = (String) httpClient.getSync(url, new AjaxParams(params));
        Logger.debug("Debug_req", serverInfo);
        String jsonString = serverInfo;
        return jsonString;
    }

    /**
     * 发送get请求，返回请求结果
     *
     * @param url
     * @param map
     * @return
     * @throws IOException
     */
    public static String getUrl(String url, Map<String, String> map)
        throws IOException {
        StringBuffer sbf = new StringBuffer(url + "?");

        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Only values are URL-encoded as UTF-8 and keys go in raw; a null value makes
            // URLEncoder throw NullPointerException.
            sbf.append(entry.getKey() + "=" + URLEncoder.encode(entry.getValue(), "UTF-8") + "&");
        }
        url = sbf.substring(0, sbf.length() - 1);
        Logger.debug("Debug_req", url);
        String result = fetchUrl(url);
        Logger.debug("Debug_req", result);
        String jsonString = result;

        return jsonString;
    }  
    
    /**
     * Keys and values are UTF-8 URL-encoded and joined with &, and writing to the output stream
     * makes an HTTP connection send the body as a POST.
     */
    private static String postFormData(String url,Map<?,?> readyParse) throws IOException, KeyManagementException, NoSuchAlgorithmException {  
		StringBuffer sb=new StringBuffer();
		try{
			URL u=new URL(url);  
			URLConnection conn=openTrustedConnection(u);
			StringBuilder content=new StringBuilder(); 
			for(Object o:readyParse.keySet()){
				if(content.length()!=0)
					content.append("&");
				Object v=readyParse.get(o);
				// A null value becomes an empty string, so {a="x y", b=null} encodes to a=x+y&b=
				// (in map order).
				if(v==null) v="";
				content.append(URLEncoder.encode(o.toString(),"UTF-8")).append("=").append(URLEncoder.encode(v.toString(), "UTF-8"));  
			}  
			conn.setDoOutput(true); 
			try {
			OutputStreamWriter ous=new OutputStreamWriter(conn.getOutputStream()); 
			try {
			ous.write(content.toString()); 
			ous.flush();  
			} finally {
			ous.close(); 
			}
			// Reply lines are joined with no separator and the result is trimmed, so line breaks
			// in the body are lost.
			BufferedReader reader=new BufferedReader(new InputStreamReader(conn.getInputStream()));  
			try {
			String line="";  
			while((line=reader.readLine())!=null){  
				sb.append(line);   
			}  
			} finally {
			reader.close();  
			}
			} finally {
				// Only HTTP connections are disconnected; any other URLConnection type is left as
				// it is.
				if(conn instanceof HttpURLConnection) ((HttpURLConnection)conn).disconnect();
			}
		}catch(IOException e){
			e.printStackTrace();
			throw e;
		}
		return sb.toString().trim();  
	} 
}
