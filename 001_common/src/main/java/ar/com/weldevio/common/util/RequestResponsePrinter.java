/*
 * Writes the request attributes, response headers, request headers and request parameters to a
 * print stream, under one heading per section and with one "name - value" line per entry. Output
 * goes to standard output unless another stream is given.
 */
package ar.com.weldevio.common.util;

import java.io.PrintStream;
import java.util.Collection;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RequestResponsePrinter {
	private PrintStream printStream;
	
	public RequestResponsePrinter(PrintStream printStream){
		this.printStream = printStream;
	}
	
	public RequestResponsePrinter(){
		this(System.out);
	}

	
	public void print(HttpServletRequest request, HttpServletResponse response){
		printStream.println("Attributes:");
		Enumeration<String> attributes = request.getAttributeNames();
		while (attributes.hasMoreElements()){
			String name = attributes.nextElement();
			// String.valueOf keeps a null name from failing the StringBuilder constructor, and
			// append prints a null value as the text null.
			printStream.println(new StringBuilder(String.valueOf(name)).append(" - ").append(request.getAttribute(name)).toString());
		}
		printStream.println("Header:");
		Collection<String> headers = response.getHeaderNames();
		for (String header:headers){
			// getHeader gives only the first value of a repeated header.
			printStream.println(new StringBuilder(String.valueOf(header)).append(" - ").append(response.getHeader(header)).toString());
		}

		printStream.println("Req Header:");
		Enumeration<String> reqHeaders = request.getHeaderNames();
		while (reqHeaders.hasMoreElements()){
			String header = reqHeaders.nextElement();
			printStream.println(new StringBuilder(String.valueOf(header)).append(" - ").append(request.getHeader(header)).toString());
		}

		printStream.println("Parameters:");
		Enumeration<String> params = request.getParameterNames();
		while (params.hasMoreElements()){
			String name = params.nextElement();
			// getParameter likewise shows only the first value of a multi-valued parameter.
			printStream.println(new StringBuilder(String.valueOf(name)).append(" - ").append(request.getParameter(name)).toString());
		}
	
	}

}
