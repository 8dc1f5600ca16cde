/*
 * Contract for filling a Spring ModelAndView and for configuring the WebDataBinder used when
 * binding requests.
 */
package ar.com.weldevio.common.form.factory;

import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.servlet.ModelAndView;

public interface ModelViewFactory {

	void buildModelView(ModelAndView modelAndView);

	void initBinder(WebDataBinder binder);

}
