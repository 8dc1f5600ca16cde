/*
 * Converts money between two hand-built units through MoneyConverterRegistry and
 * DAOMonetaryUnitConverterStrategy. Unit and money provide minimal in-memory IMonetaryUnit and
 * IMoney objects for this.
 */
package ar.com.weldevio.common.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;

/**
 * Money conversion.
 */
public class MoneyConverterTest {

	/**
	 * A unit whose name and code are the same string. getRateFor returns the first rate whose
	 * target code matches, or null when none does.
	 */
	static class Unit implements IMonetaryUnit {
		final String code;
		final Collection<IMonetaryUnitRate> rates = new ArrayList<IMonetaryUnitRate>();

		Unit(String code) {
			this.code = code;
		}

		/**
		 * Adds a rate from this unit to the given unit; convert multiplies by the rate, which is
		 * parsed from its string on each call.
		 */
		void rate(final IMonetaryUnit to, final String rate) {
			rates.add(new IMonetaryUnitRate() {
				public IMonetaryUnit getFromUnit() {
					return Unit.this;
				}

				public IMonetaryUnit getToUnit() {
					return to;
				}

				public BigDecimal getRate() {
					return new BigDecimal(rate);
				}

				public boolean hasFromUnitCode(String unitCode) {
					return code.equals(unitCode);
				}

				public boolean hasToUnitCode(String unitCode) {
					return to.hasCode(unitCode);
				}

				public BigDecimal convert(BigDecimal value) {
					return value.multiply(getRate());
				}
			});
		}

		public String getName() {
			return code;
		}

		public String getCode() {
			return code;
		}

		public boolean hasCode(String other) {
			return code.equals(other);
		}

		public boolean hasCode(IMonetaryUnit unit) {
			return hasCode(unit.getCode());
		}

		public Collection<IMonetaryUnitRate> getRates() {
			return rates;
		}

		public IMonetaryUnitRate getRateFor(String toUnit) {
			for (IMonetaryUnitRate rate : rates) {
				if (rate.hasToUnitCode(toUnit)) {
					return rate;
				}
			}
			return null;
		}

		public IMonetaryUnitRate getRateFor(IMonetaryUnit toUnit) {
			return getRateFor(toUnit.getCode());
		}
	}

	/**
	 * Money with a fixed unit; the value is parsed again on every getValue.
	 */
	static IMoney money(final String value, final IMonetaryUnit unit) {
		return new IMoney() {
			public BigDecimal getValue() {
				return new BigDecimal(value);
			}

			public IMonetaryUnit getUnit() {
				return unit;
			}

			public boolean hasUnit(IMonetaryUnit other) {
				return unit.hasCode(other);
			}
		};
	}

	@Test
	public void moneyIsConvertedByTheNamedStrategy() {
		Unit dollar = new Unit("USD");
		Unit peso = new Unit("ARS");
		dollar.rate(peso, "1000.5");
		MoneyConverterRegistry registry = new MoneyConverterRegistry();
		registry.addUnitConverter(new DAOMonetaryUnitConverterStrategy(Arrays.<IMonetaryUnit>asList(dollar, peso)));
		// The strategy is found by its name ignoring case.
		assertEquals(DAOMonetaryUnitConverterStrategy.NAME, registry.getUnitConverter("daomonetarystrategy").getName());
		// 2 × 1000.5 = 2001.0. The product keeps one decimal place, and BigDecimal.equals compares
		// scale, so the expected value must be "2001.0".
		IMoney converted = registry.convert(DAOMonetaryUnitConverterStrategy.NAME, money("2", dollar), peso);
		assertEquals(new BigDecimal("2001.0"), converted.getValue());
		assertSame(peso, converted.getUnit());
		// With an unknown strategy name and the same source and target unit, the value comes back
		// unchanged.
		IMoney same = registry.convert("unknown", money("5", peso), peso);
		assertEquals(new BigDecimal("5"), same.getValue());
	}

}
