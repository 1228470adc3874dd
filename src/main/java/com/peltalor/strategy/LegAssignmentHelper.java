/*
 * Assigns an ordered list of contracts to a group of legs and nested groups, backtracking where
 * order alone does not decide placement. setContracts reorders the contracts, checks order and
 * count, drops optional groups the surplus cannot fill, assigns every position whose contract has
 * no equal neighbour, then searches recursively over the rest. Any failure after the count check
 * clears every leg of the group. extraContractsAvailable is set on each call and reduced as
 * variable-size groups take surplus contracts.
 */
package com.peltalor.strategy;

import java.util.ArrayList;
import java.util.List;

//This heavily recursive class is used to perform the logic required to 1) check the equality of a given list of
// legcontract objects and the template structure of the strategy 2) if the result of 1) is true, it assigns all
// the contracts to their relevant legspecs (leg or group)
class LegAssignmentHelper {
    private StrategyLegSpecGroup legGroup;
    private Ordering ordering;
    /**
     * Contracts beyond the group's minimum leg count, shared between the removal of optional
     * groups and the fixed-position pass.
     */
    private int extraContractsAvailable;

    public LegAssignmentHelper(StrategyLegSpecGroup legGroup, Ordering ordering) {
        this.legGroup = legGroup;
        this.ordering = ordering;
    }

    public boolean setContracts(List<LegContract> contracts) {
        ordering.reorder(contracts);

        if (!ordering.isOrderValid(contracts)) return false;

        // The count must lie between the group's minimum and its full leg count; e.g. a minimum of
        // 3 and 5 legs accept 4 contracts, leaving 1 extra.
        if (contracts.size() > legGroup.getNumberOfLegs() ||
            contracts.size() < legGroup.getMinNumberOfLegs()) return false;

        //should never be negative as we have already checked that there are at least min and at most max contracts
        extraContractsAvailable = contracts.size() - legGroup.getMinNumberOfLegs();

        // Copies are worked on so that removing assigned entries leaves the group's own list and
        // the caller's list untouched.
        List<Object> workingLegsAndGroups = new ArrayList<Object>(legGroup.getLegsAndGroups());
        List<LegContract> workingContracts = new ArrayList<LegContract>(contracts);
        removeUnusedOptionalGroups(workingLegsAndGroups, contracts.size());

        // Each failing step clears every leg, so a rejected list leaves the group with no
        // contracts.
        boolean success = setFixedPositionContracts(workingLegsAndGroups, workingContracts);
        if (!success) {
            resetContracts();
            return false;
        }

        success = setVariablePositionContracts(workingLegsAndGroups, workingContracts, extraContractsAvailable);
        if (!success) {
            resetContracts();
            return false;
        }

        // Group restrictions are checked only once every contract is placed.
        if (!legGroup.checkRestrictions()) {
            resetContracts();
            return false;
        }

        return true;
    }

    /**
     * Walks optional groups in order and keeps one only while the remaining surplus covers its
     * minimum, then charges up to its full size against a local count; e.g. a surplus of 2 with
     * optional groups (min 1, size 2) then (min 1, size 1) keeps the first, which takes 2, and
     * removes the second.
     */
    private void removeUnusedOptionalGroups(List<Object> workingLegsAndGroups, int numContracts) {
        List<Object> toBeRemoved = new ArrayList<Object>();
        //don't set extraContractsAvailable, it is used elsewhere
        int extraContracts = extraContractsAvailable;
        for (Object next : workingLegsAndGroups) {
            if (!(next instanceof StrategyLegSpecGroup)) continue;
            StrategyLegSpecGroup group = (StrategyLegSpecGroup)next;
            if (!group.isOptional()) continue;
            if (extraContracts <= 0 || group.getMinNumberOfLegs() > extraContracts) {
                 toBeRemoved.add(group);
            } else {
                extraContracts -= Math.min(extraContracts, group.getNumberOfLegs());
            }
        }

        workingLegsAndGroups.removeAll(toBeRemoved);
    }

    void resetContracts() {
        for (StrategyLegSpec next : legGroup.getSpecs()) {
            next.setContract(null);
        }
    }

    /**
     * Positions advance by one per leg and by a group's size per group, where a variable group
     * takes its minimum plus the current surplus, capped at its full size; assigned entries and
     * their contracts are then removed from both working lists.
     */
    private boolean setFixedPositionContracts(List<Object> legsAndGroups, List<LegContract> contracts) {
        boolean[] changeablePositions = getChangeablePositions(contracts);

        List<Object> legsAndGroupsToBeRemoved = new ArrayList<Object>();
        List<LegContract> contractsToBeRemoved = new ArrayList<LegContract>();
        int index = 0;

        for (Object next : legsAndGroups) {
            if (next instanceof StrategyLegSpec) {
                if (!changeablePositions[index]) {
                    StrategyLegSpec leg = (StrategyLegSpec)next;
                    leg.setContract(contracts.get(index));

                    // A leg left with no contract after setContract is taken as rejecting it,
                    // which fails the whole assignment.
                    if (leg.getContract() == null) return false;

                    legsAndGroupsToBeRemoved.add(next);
                    contractsToBeRemoved.add(contracts.get(index));
                }
                index++;
            } else if (next instanceof StrategyLegSpecGroup) {
                StrategyLegSpecGroup nextGroup = (StrategyLegSpecGroup)next;

                int groupSize = nextGroup.getNumberOfLegs();
                if (nextGroup.isVariableSize()) {
                    groupSize = Math.min(nextGroup.getMinNumberOfLegs() + extraContractsAvailable,
                                         nextGroup.getNumberOfLegs());
                }

                // A group is fixed only if none of its positions is changeable; e.g. contracts
                // A,B,B with a leg then a two-leg group mark positions 1 and 2, so the leg is
                // fixed but the group is left to the search.
                boolean fixedGroup = true;
                List<LegContract> groupContracts = new ArrayList<LegContract>();
                for (int i = index; i < index + groupSize; i++) {
                    if (changeablePositions[i]) {
                        fixedGroup = false;
                        break;
                    }
                    groupContracts.add(contracts.get(i));
                }

                if (fixedGroup && groupContracts.size() > 0) {
                    boolean success = nextGroup.setContracts(groupContracts);
                    if (!success) return false;
                    contractsToBeRemoved.addAll(groupContracts);
                    legsAndGroupsToBeRemoved.add(nextGroup);
                    // E.g. a variable group with minimum 1 that took 3 contracts uses 2 of the
                    // surplus.
                    if (nextGroup.isVariableSize()) {
                        // the group has used up some of the extra contracts
                        extraContractsAvailable -= groupSize - nextGroup.getMinNumberOfLegs();
                    }
                }
                index += groupSize;
            }
        }
        contracts.removeAll(contractsToBeRemoved);
        legsAndGroups.removeAll(legsAndGroupsToBeRemoved);
        return true;
    }

    /**
     * Marks both members of each adjacent pair that the ordering treats as equal, since either
     * could fill either position; e.g. A,B,B,C marks positions 1 and 2.
     */
    private boolean[] getChangeablePositions(List<LegContract> contracts) {
        //note we don't check resulting contracts as that depends on where it is in the group

        boolean[] changeablePositions = new boolean[contracts.size()];
        for (int i = 1; i < contracts.size(); i++) {
            if (ordering.isEqual(contracts.get(i), contracts.get(i - 1))) {
                changeablePositions[i] = true;
                changeablePositions[i - 1] = true;
            }
        }
        return changeablePositions;
    }

    /**
     * Takes the first remaining leg or group, tries each placement for it and recurses on the
     * rest; it succeeds only when legs and contracts run out together.
     */
    private boolean setVariablePositionContracts(List<Object> legsAndGroups,
                                                 List<LegContract> contracts,
                                                 int numExtraContracts) {
        if (legsAndGroups.isEmpty() && contracts.isEmpty()) return true;
        if (legsAndGroups.isEmpty() != contracts.isEmpty()) return false;

        List<Object> workingLegsAndGroups = new ArrayList<Object>(legsAndGroups);

        Object next = workingLegsAndGroups.remove(0);
        if (next instanceof StrategyLegSpec) {
            return checkNextLeg((StrategyLegSpec)next, workingLegsAndGroups, contracts, numExtraContracts);
        } else if (next instanceof StrategyLegSpecGroup) {
            return checkNextGroup((StrategyLegSpecGroup)next, workingLegsAndGroups, contracts, numExtraContracts);
        }

        // An element of any other type ends this branch with failure.
        return false;
    }

    private boolean checkNextLeg(StrategyLegSpec legSpec,
                                 List<Object> legsAndGroups,
                                 List<LegContract> contracts,
                                 int numExtraContracts) {
        // The leg may take any contract tied in order with the lowest remaining one; the first
        // choice that lets the rest succeed is kept.
        LegContract firstContract = contracts.get(0);
        for (LegContract nextContract : contracts) {
            if (!ordering.isEqual(firstContract, nextContract)) return false;
            legSpec.setContract(nextContract);
            if (legSpec.getContract() != null) {
                // The tried contract is removed from a copy, so later tries still see the full
                // list.
                List<LegContract> remainingContracts = new ArrayList<LegContract>(contracts);
                remainingContracts.remove(nextContract);
                if (setVariablePositionContracts(legsAndGroups, remainingContracts, numExtraContracts)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sets the group's size, then fills it with every contract ordered before its last position
     * and tries each combination of those tied with that last one; e.g. A,B,B,C with size 2 ends
     * on B, A is definite, and each single B is tried.
     */
    private boolean checkNextGroup(StrategyLegSpecGroup group,
                                   List<Object> legsAndGroups,
                                   List<LegContract> contracts,
                                   int numExtraContracts) {
        int groupSize = group.getNumberOfLegs();
        if (group.isVariableSize()) {
            groupSize = Math.min(group.getMinNumberOfLegs() + numExtraContracts, group.getNumberOfLegs());
        }
        // Too few contracts left for this group fails this branch.
        if (groupSize > contracts.size()) return false;

        LegContract endOfGroup = contracts.get(groupSize - 1);

        // Contracts ordered strictly before the last group contract always belong to the group
        List<LegContract> definitelyIncludedContracts = new ArrayList<LegContract>();
        for (LegContract next : contracts) {
            if (ordering.compare(next, endOfGroup) < 0) {
                definitelyIncludedContracts.add(next);
            } else {
                break;
            }
        }

        // Contracts equal in order to the last group contract may or may not belong to the group
        List<LegContract> possiblyIncludedContracts = new ArrayList<LegContract>();
        for (LegContract next : contracts) {
            if (ordering.isEqual(next, endOfGroup)) {
                possiblyIncludedContracts.add(next);
            } else if (ordering.compare(next, endOfGroup) > 0) {
                break;
            }
        }

        int contractsNeeded = groupSize - definitelyIncludedContracts.size();
        CombinationGenerator gen = new CombinationGenerator(possiblyIncludedContracts.size(), contractsNeeded);
        while (gen.hasMore()) {
            List<LegContract> includedContracts = new ArrayList<LegContract>(definitelyIncludedContracts);
            int[] combination = gen.getNext();
            for (int i : combination) {
                includedContracts.add(possiblyIncludedContracts.get(i));
            }

            boolean success = group.setContracts(includedContracts);
            if (success) {
                List<LegContract> remainingContracts = new ArrayList<LegContract>(contracts);
                remainingContracts.removeAll(includedContracts);

                // A local surplus count goes down the recursion, so each combination starts from
                // the value before this group took its share.
                int numRemainingExtraContracts = numExtraContracts;
                if (group.isVariableSize()) {
                    numRemainingExtraContracts -= groupSize - group.getMinNumberOfLegs();
                }

                if (setVariablePositionContracts(legsAndGroups, remainingContracts, numRemainingExtraContracts)) {
                    return true;
                }
            }
        }
        return false;
    }
}
