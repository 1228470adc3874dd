/*
 * Builds two lists of CME contracts, two ES futures given by month code and two ES calls of one
 * month at different strikes, and prints every strategy template the manager finds for each list.
 * For each template it prints the display name and category, then one line per leg with side,
 * volume ratio, leg type, commodity, date value and strike.
 */
import com.peltalor.strategy.LegContract;
import com.peltalor.strategy.LegType;
import com.peltalor.strategy.StrategyLegSpec;
import com.peltalor.strategy.StrategyManager;
import com.peltalor.strategy.StrategyTemplate;

import java.util.ArrayList;
import java.util.List;

// Finds the strategies that two sets of CME contracts form, on the definitions that ship with the library.
public class StrategyExample {

	public static void main(String[] args) throws Exception {
		// The constructor loads the strategy definitions and can throw, which is why main declares
		// throws Exception.
		StrategyManager manager = new StrategyManager();

		List<LegContract> futures = new ArrayList<LegContract>();
		futures.add(contract(LegType.FUTURE, "ES", "U7", null));
		futures.add(contract(LegType.FUTURE, "ES", "H7", null));
		print(manager, futures);

		List<LegContract> calls = new ArrayList<LegContract>();
		calls.add(contract(LegType.CALL, "ES", "202709", "4100"));
		calls.add(contract(LegType.CALL, "ES", "202709", "4000"));
		print(manager, calls);
	}

	private static LegContract contract(LegType type, String commodity, String date, String strike) {
		LegContract contract = new LegContract();
		contract.setExchange("CME");
		contract.setLegType(type);
		contract.setCommodity(commodity);
		contract.setDate(date);
		// Futures pass null and get no strike set, so print leaves the strike off their lines.
		if (strike != null)
			contract.setStrike(strike);
		return contract;
	}

	private static void print(StrategyManager manager, List<LegContract> contracts) {
		for (StrategyTemplate template : manager.getStrategyTemplates(contracts)) {
			System.out.println(template.getDisplayName() + " (" + template.getStrategyCategory() + ")");
			for (StrategyLegSpec leg : template.getLegs()) {
				LegContract contract = leg.getContract();
				System.out.println("  " + leg.getSide() + " x" + leg.getVolumeRatio() + " " + contract.getLegType()
						+ " " + contract.getCommodity() + " " + contract.getDateValue()
						+ (contract.getStrike() == null ? "" : " " + contract.getStrike()));
			}
		}
	}
}
