/*
 * Defines where a DispatchNotification.Param reads its values. Each constant implements the
 * three-argument getValue to fetch one named value from a literal, the HTTP session, the
 * ModelAndView model, or the request's attributes, parameters or headers. The request and model
 * come from ActionContextFactory. getValues runs that lookup for every param name and returns the
 * results as name-value entries, the shape ActionContext.addParams accepts.
 */
package ar.com.weldevio.common.notification.bean;

import ar.com.weldevio.common.notification.annotation.DispatchNotification;
import ar.com.weldevio.common.notification.factory.ActionContextFactory;

import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.springframework.web.servlet.ModelAndView;

public enum SourceParam
{
  VALUE("VALUE")
  {
    @Override
    protected Object getValue(String paramName, String assignParam, ActionContextFactory actionContextFactory)
    {
      // The param itself is the value, so VALUE injects a literal rather than reading anything.
      return paramName;
    }
  },
  HTTP_SESSION("HTTP_SESSION")
  {
    @Override
    protected Object getValue(String paramName, String assignParam, ActionContextFactory actionContextFactory)
    {
      HttpServletRequest request = actionContextFactory.getRequest();
      // getSession(false) never creates a session, so a request without one yields null instead of
      // starting a new session.
      HttpSession httpSession = request.getSession(false);
      if( httpSession != null )
      {
        return httpSession.getAttribute(paramName);
      }

      return null;
    }
  },
  MODEL("MODEL")
  {

    @Override
    protected Object getValue(String paramName, String assignParam, ActionContextFactory actionContextFactory)
    {
      ModelAndView modelAndView = actionContextFactory.getModelAndView();
      // A key absent from the model gives null.
      return modelAndView.getModelMap().get(paramName);
    }
  },
  REQUEST_ATTRIBUTE("REQUEST_ATTRIBUTE")
  {
    @Override
    protected Object getValue(String paramName, String assignParam, ActionContextFactory actionContextFactory)
    {

      HttpServletRequest request = actionContextFactory.getRequest();
      return request.getAttribute(paramName);
    }

  },
  REQUEST_PARAMETER("REQUEST_PARAMETER")
  {
    @Override
    protected Object getValue(String paramName, String assignParam, ActionContextFactory actionContextFactory)
    {
      HttpServletRequest request = actionContextFactory.getRequest();
      // getParameter returns only the first value of a multi-valued parameter, as a String.
      return request.getParameter(paramName);
    }

  },
  REQUEST_HEADER("REQUEST_HEADER")
  {
    @Override
    protected Object getValue(String paramName, String assignParam, ActionContextFactory actionContextFactory)
    {
      HttpServletRequest request = actionContextFactory.getRequest();
      // Only the first value of a repeated header is returned.
      return request.getHeader(paramName);
    }

  },
  ;

  private String value;

  private SourceParam(String value)
  {
    this.value = value;
  }

  /**
   * Returns the stored label, which equals the constant's name.
   */
  public String getValue()
  {
    return value;
  }

  /**
   * Overloads the no-argument getValue; each constant's body decides where paramName is looked up.
   */
  protected abstract Object getValue(String paramName, String assignParam, ActionContextFactory actionContextFactory);

  public Set<Map.Entry<String, Object>> getValues(DispatchNotification.Param param, ActionContextFactory actionContextFactory)
  {
    // ImmutablePair implements Map.Entry and compares by key first, so the set iterates in
    // assigned-name order rather than in declaration order.
    Set<Map.Entry<String, Object>> entries = new TreeSet<Map.Entry<String, Object>>();
    String[] paramNames = param.params();
    String[] assignNames = param.assign();
    int paramsSize = paramNames.length;
    // For params {"a","b"} and assign {"x"}, the entries are ("x", value of a) and ("b", value of
    // b); assign names beyond the length of params are ignored.
    for( int i=0; i < paramsSize; i++ )
    {
      String paramName = paramNames[i];
      // without a matching assign name the value keeps the param's own name
      String assignParamName = assignNames.length > i? assignNames[i]: paramName;
      Object value = getValue(paramName, assignParamName, actionContextFactory);
      entries.add( new ImmutablePair<String, Object>( assignParamName, value ) );
    }
    return entries;
  }
}
