/*
 * Adds a success or failure outcome to Messages; new instances start as SUCCESS until setResult
 * changes it.
 */
package ar.com.weldevio.common.util;

public class ResultMessages extends Messages {
	private static final long serialVersionUID = -2545267916942954544L;
	
	public enum ResultState{
		SUCCESS,FAILURE
	};
	
	private ResultState result = ResultState.SUCCESS;
	
	public ResultMessages(){
		super();
	}
	public ResultMessages(String title){
		super(title);
	}
	/**
	 * @return the result
	 */
	public ResultState getResult() {
		return result;
	}
	/**
	 * @param result the result to set
	 */
	public void setResult(ResultState result) {
		this.result = result;
	}
	
	public boolean isSuccess(){
		// Comparing from the constant side makes both checks return false, rather than fail, when
		// the result was set to null.
		return ResultState.SUCCESS.equals(getResult());
	}
	
	public boolean isFailure(){
		return ResultState.FAILURE.equals(getResult());		
	}
}
