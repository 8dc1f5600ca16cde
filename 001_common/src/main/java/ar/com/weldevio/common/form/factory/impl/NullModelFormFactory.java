/*
 * Subclass of ModelFormFactory that adds no members of its own, so it inherits everything
 * unchanged.
 */
package ar.com.weldevio.common.form.factory.impl;

import ar.com.weldevio.common.form.factory.ModelFormFactory;

public class NullModelFormFactory extends ModelFormFactory {

}
