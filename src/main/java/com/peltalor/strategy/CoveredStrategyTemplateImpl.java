/*
 * Wraps a covered strategy definition as a template whose option legs and groups come from the
 * definition and whose extra future legs are built here. setContracts clears earlier assignments,
 * checks exchange and duplicates, splits the list into FUTURE contracts and the rest, places the
 * futures one per freshly built future leg, and hands the rest to the leg group before running
 * isValid. isValid requires that every leg has a contract, that there are no more future legs than
 * the definition allows, and that each future trades a commodity seen on an option leg.
 */
package com.peltalor.strategy;

import com.peltalor.strategy.xmlbinding.CoveredStrategyDefinition;
import com.peltalor.strategy.xmlbinding.CoveringSide;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

//This class achieves the following:
// ** It wraps the CoveredStrategyDefinition
// ** It manages the creation, setting and reseting (for use in an algorithm) of leg pricing specifications
// ** It manages the LegContracts that are actually assigned to each strategy leg
// ** It is able to check if a given set of contracts are a valid choice for the strategy
// Note that none of this is actually strategy specific, this class should be reusable across ALL of
// the covered strategy defintions.
class CoveredStrategyTemplateImpl extends AbstractStrategyTemplate {
    private CoveredStrategyDefinition definition;
    /**
     * Option legs and nested groups taken from the definition's leg-or-group list; it does the
     * matching of the non-future contracts.
     */
    private StrategyLegSpecGroup legs;
    /**
     * Future legs listed after the option legs; setUnderlyingContracts rebuilds it, so its size
     * follows the number of futures supplied.
     */
    private List<StrategyLegSpec> coveredLegs;

    CoveredStrategyTemplateImpl(String exchange, CoveredStrategyDefinition definition) {
        super(exchange);
        this.definition = definition;
        legs = new StrategyLegSpecGroup();
        legs.addLegsAndGroups(definition.getStrategyDefinition().getLegOrGroup());
        createUnderlyingSpecs(definition.getNumOfFutureLegs());
    }

    /**
     * Each future leg takes its side from the covering side, lets the side be changed only when
     * the covering side is EITHER, and has a price ratio of 1 with a fixed volume ratio of 0.
     */
    private void createUnderlyingSpecs(int numLegs) {
        coveredLegs = new ArrayList<StrategyLegSpec>(numLegs);
        for (int i = 0; i < numLegs; i++) {
            StrategyLegSpecImpl spec = new StrategyLegSpecImpl();
            spec.setLegType(LegType.FUTURE);
            spec.setSide(EnumConversions.convertCoveredSide(definition.getCoveringSide()));
            spec.setSideModifiable(definition.getCoveringSide() == CoveringSide.EITHER);
            spec.setPriceRatio(1.0);
            spec.setVolumeRatio(0);
            spec.setVolumeModifiable(false);
            coveredLegs.add(spec);
        }
    }

    @Override
    public String getStrategyId() {
        return definition.getId();
    }

    @Override
    public String getStrategyCode() {
        return definition.getCode();
    }

    @Override
    public String getDescription() {
        return definition.getDescription().trim();
    }

    @Override
    public List<StrategyLegSpec> getLegs() {
        // The future legs are added after the option legs, so they occupy the tail of the returned
        // list.
        List<StrategyLegSpec> specs = legs.getSpecs();
        specs.addAll(coveredLegs);
        return specs;
    }

    @Override
    public StrategyCategory getStrategyCategory() {
        return StrategyCategory.VOLATILITY;
    }

    @Override
    public boolean isValid() {
        // Fewer future legs than the definition allows pass this check; e.g. with 2 allowed, a
        // setContracts call given 3 futures builds 3 future legs and fails here.
        if (coveredLegs == null || coveredLegs.size() > definition.getNumOfFutureLegs()) return false;
        if (!super.isValid()) return false;
        if (!underlyingsValid()) return false;
        return true;
    }

    /**
     * Collects every commodity and underlying commodity on the assigned option legs; unassigned
     * option legs are skipped here because super.isValid has already rejected them.
     */
    private boolean underlyingsValid() {
        Set<String> commodities = new HashSet<String>();

        for (StrategyLegSpec next : legs.getSpecs()) {
            LegContract contract = next.getContract();
            if (contract == null) continue;
            commodities.add(contract.getCommodity());
            if (contract.getUnderlyingCommodity() != null) commodities.add(contract.getUnderlyingCommodity());
        }

        // Each future must trade one of those commodities, directly or through its own underlying;
        // e.g. options on X with underlying Y accept a future on X or on Y.
        for (StrategyLegSpec next : coveredLegs) {
            LegContract contract = next.getContract();
            if (contract == null) return false;
            if (!commodities.contains(contract.getCommodity()) && !commodities.contains(contract.getUnderlyingCommodity()))
                return false;
        }

        return true;
    }

    @Override
    public boolean setContracts(List<LegContract> contracts) {
        // Clearing first means an early return never leaves contracts from a previous call in
        // place.
        resetContracts();
        if (!isContractListValid(contracts)) return false;

        // Every contract starts as an option leg and each FUTURE is moved out; duplicates were
        // rejected above, so removing by equality moves exactly that contract.
        List<LegContract> optionLegs = new ArrayList<LegContract>(contracts);
        List<LegContract> underlyings = new ArrayList<LegContract>();

        for (LegContract next : contracts) {
            if (next.getLegType() == LegType.FUTURE) {
                optionLegs.remove(next);
                underlyings.add(next);
            }
        }

        // A covered strategy needs at least one option and one future; e.g. a list of two calls
        // fails here.
        if (optionLegs.isEmpty() || underlyings.isEmpty()) return false;

        boolean success = setUnderlyingContracts(underlyings);
        if (!success) return false;

        success = legs.setContracts(optionLegs);
        if (!success) return false;

        // The final check covers the future-leg count and the commodity match between futures and
        // options.
        return isValid();
    }

    /**
     * Rebuilds the future legs to match the number supplied, then the inner loop puts each
     * contract in the first empty leg, so the i-th future lands on the i-th leg; it reports
     * success in every case.
     */
    private boolean setUnderlyingContracts(List<LegContract> underlyingContracts) {
        createUnderlyingSpecs(underlyingContracts.size());

        for (LegContract contract : underlyingContracts) {
            for (StrategyLegSpec spec : coveredLegs) {
                if (spec.getContract() != null) continue;
                spec.setContract(contract);
                break;
            }
        }
        return true;
    }

    private void resetContracts() {
        for (StrategyLegSpec spec : coveredLegs) {
            spec.setContract(null);
        }
        legs.resetContracts();
    }

    /**
     * A fresh template from the same exchange and definition with no contracts set, used by the
     * base class order check.
     */
    @Override
    protected StrategyTemplate createBlankTemplate() {
        return new CoveredStrategyTemplateImpl(getExchange(), definition);
    }
}
