package com.peltalor.strategy;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.MissingResourceException;
import java.util.Objects;
import java.util.ResourceBundle;

//The template is responsible for determining if a set of legs is a valid set of contracts for
// the stategy encapsulated by the object. It is also used to construct blank copies of stategies
// for the application to reuse.
abstract class AbstractStrategyTemplate implements StrategyTemplate {
    public static final String UNSUPPORTED_CODE = "?";

    private static final ResourceBundle namesBundle = 
            ResourceBundle.getBundle("com.peltalor.strategy.strategy_names");
    
    private String exchange;

    AbstractStrategyTemplate(String exchange) {
        this.exchange = exchange;
    }
    
    @Override
    public String getDisplayName() {
        try {
            // Ids without an entry in the strategy_names bundle fall back to the raw id, so a
            // missing translation never throws.
            return namesBundle.getString(getStrategyId());
        } catch (MissingResourceException e) {
            return getStrategyId();
        }
    }

    @Override
    public boolean canCreate() {
        String strategyCode = getStrategyCode();
        // A null code or the "?" placeholder marks a strategy that can be displayed but not
        // created.
        return strategyCode != null && !UNSUPPORTED_CODE.equals(strategyCode);
    }

    @Override
    public boolean isValid() {
        // Only checks that every leg has a contract; subclasses add their own structural checks on
        // top.
        for (StrategyLegSpec leg : getLegs()) {
            if (leg.getContract() == null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int compareTo(StrategyTemplate other) {
        return getStrategyId().compareTo(other.getStrategyId());
    }

    protected boolean isContractListValid(List<LegContract> contracts) {
        //check contract exchanges
        for (LegContract contract : contracts) {
            // Every contract must be on the template's exchange; a null exchange on a contract
            // fails here.
            if (!exchange.equals(contract.getExchange())) return false;
        }

        // Check equality of list elements efficiently using a hashset - potentially
        // expensive for large sets of contracts
        HashSet<LegContract> contractsSet = new HashSet<LegContract>(contracts);
        // A smaller set means two contracts are equal by LegContract.equals, and a strategy may
        // not use the same contract twice.
        if (contractsSet.size() != contracts.size()) return false;

        return true;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof StrategyTemplate)) return false;
        StrategyTemplate template = (StrategyTemplate)obj;

        String id = this.getStrategyId();
        // Null-safe comparison of ids, so two templates with null ids can still be equal.
        if (id == null ? template.getStrategyId() != null : !id.equals(template.getStrategyId()))
            return false;

        String code = this.getStrategyCode();
        if (code == null ? template.getStrategyCode() != null : !code.equals(template.getStrategyCode()))
            return false;

        // Legs are compared in order, so the same legs in a different order make the templates
        // unequal.
        return Arrays.equals(this.getLegs().toArray(), template.getLegs().toArray());
    }

    @Override
    public int hashCode() {
        // Built from the id and code alone, so templates that are equal hash alike; the legs are
        // left out because StrategyLegSpecImpl keeps the identity hashCode.
        return Objects.hash(getStrategyId(), getStrategyCode());
    }

    @Override
    public String toString() {
        return getDisplayName();
    }

    @Override
    public boolean isContractOrderValid(List<LegContract> contracts) {
        // Uses a fresh template so the check leaves this template's assigned contracts untouched.
        StrategyTemplate template = createBlankTemplate();
        if (!template.setContracts(contracts)) return false;
        for (int i = 0; i < contracts.size(); i++) {
            // the elements in legs correspond directly to the elements in contracts (since it has no repeat
            // element groups)
            StrategyLegSpec spec = template.getLegs().get(i);
            LegContract contract = contracts.get(i);
            // The supplied order is valid only if each contract landed on the leg at the same
            // position after assignment.
            if (!contract.equals(spec.getContract())) return false;
        }
        return true;
    }

    // Create a blank version of this template 
    protected abstract StrategyTemplate createBlankTemplate();

    protected String getExchange() { return exchange; }
}
