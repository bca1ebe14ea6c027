-- Reference rows the CJJ jobs read and no service creates: the user statuses (UserStatutCodeEnum)
-- and the forms the rights are given on (FormulaireCodeEnum). One statement a line.
insert into UserStatut (codeUserStat, desiUserStat) values ('ACTIF', 'ACTIF');
insert into UserStatut (codeUserStat, desiUserStat) values ('INACTIF', 'INACTIF');
insert into Formulaire (codeForm, desiForm) values ('EVT_PROD', 'CORRECTION DES EVENEMENTS DE PRODUCTION');
insert into Formulaire (codeForm, desiForm) values ('EVT_PERS', 'CORRECTION DES EVENEMENTS DU PERSONNEL');
insert into Formulaire (codeForm, desiForm) values ('GANTT_PROD', 'GANTT DES EVENEMENTS DE PRODUCTION');
insert into Formulaire (codeForm, desiForm) values ('GANTT_PERS', 'GANTT DES EVENEMENTS DU PERSONNEL');
