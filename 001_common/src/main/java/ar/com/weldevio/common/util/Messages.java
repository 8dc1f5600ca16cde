/*
 * Collects an ordered list of Message entries under an optional title, both exposed in the
 * MessagesView JSON view. The addMessage overloads build a Message from text, type and parameters
 * and append it to the list that getMessages returns, which size and the hasMessages checks then
 * read.
 */
package ar.com.weldevio.common.util;

import ar.com.weldevio.common.rest.util.JsonViews;

import com.fasterxml.jackson.annotation.JsonView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Messages implements Serializable{
	private static final long serialVersionUID = -2545267916942954544L;
	@JsonView(JsonViews.MessagesView.class)
	private List<Message> messages;
	@JsonView(JsonViews.MessagesView.class)
	private String title;
	
	public Messages(String title){
		setTitle(title);
		// Both constructors end here, so the list exists from construction on.
		messages = new ArrayList<Message>();
	}

	public Messages(){		
		this(null);
	}
	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}
	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the messages
	 */
	public List<Message> getMessages() {
		return messages;
	}
	
	/**
	 * Returns null instead of throwing when the index is at or past the end, e.g. index 2 with two
	 * messages; a negative index is passed on to List.get.
	 */
	public Message getMessage(int index){
		if (size()>index){
			return getMessages().get(index);
		}
		return null;
	}
	
	public void addMessage(String text, Object ... params){
		// Messages added without a type get Message.Type.NONE.
		getMessages().add(new Message(text, Message.Type.NONE, params));
	}
	
	public void addMessage(String text, Message.Type type, Object ... params){
		getMessages().add(new Message(text, type, params));
	}
	
	public void addMessage(String text, Message.Type type){
		getMessages().add(new Message(text, type));
	}
	
	public void addMessage(Message message){
		getMessages().add(message);
	}
	
	public void addMessage(String message){
		getMessages().add(new Message(message));
	}
	
	public boolean hasMessages(){
		return !getMessages().isEmpty();
	}

	public int size() {
		return getMessages().size();
	}
	
	/**
	 * True only for an exact count match, e.g. hasMessages(0) is true on an empty list.
	 */
	public boolean hasMessages(int size){
		if (size()==size){
			return true;
		}
		return false;
	}
	
	public boolean hasTitle(){
		if (getTitle()!=null){
			return true;
		}
		return false;
	}
}
